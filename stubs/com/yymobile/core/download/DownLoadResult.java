// Stand-in for the host's download service: how a download ended.
package com.yymobile.core.download;

public enum DownLoadResult {
    DownloadSuccess,
    DownloadFailed,
    DownloadCanceled
}
