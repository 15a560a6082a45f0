// Stand-in for FileDownloader (org.wlf) DownloadFileInfo: the url of one download and where its file is saved.
package org.wlf.filedownloader;

public class DownloadFileInfo {
    private final String url;
    private final String filePath;
    private long downloadedSize;
    private long fileSize;

    DownloadFileInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDownloadedSizeLong() {
        return downloadedSize;
    }

    public long getFileSizeLong() {
        return fileSize;
    }

    void setSizes(long downloadedSize, long fileSize) {
        this.downloadedSize = downloadedSize;
        this.fileSize = fileSize;
    }
}
