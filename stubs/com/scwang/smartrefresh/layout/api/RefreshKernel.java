// Stand-in for SmartRefreshLayout 1.x RefreshKernel: what a header may reach of its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
