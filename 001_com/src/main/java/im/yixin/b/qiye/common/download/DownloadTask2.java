package im.yixin.b.qiye.common.download;

public interface DownloadTask2 {
    String getRemoteUrl();

    String getLocalUrl();

    long getSize();
}
