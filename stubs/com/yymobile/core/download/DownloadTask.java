// Stand-in for the host's download service: one file to download.
package com.yymobile.core.download;

public class DownloadTask {
    public String description;
    public String name;
    public String url;
    public String iconUrl;
    public String fileName;
    public String mimeType;

    public DownloadTask(String description, String name, String url, String iconUrl, String fileName, String mimeType) {
        this.description = description;
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }
}
