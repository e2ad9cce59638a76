// Stand-in for SmartRefreshLayout 1.x SpinnerStyle: how a header moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
