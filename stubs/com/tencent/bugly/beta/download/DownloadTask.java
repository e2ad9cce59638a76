// Stand-in for Bugly's patch download task.
package com.tencent.bugly.beta.download;

public class DownloadTask {
}
