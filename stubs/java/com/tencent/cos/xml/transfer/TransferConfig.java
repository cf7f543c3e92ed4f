// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): transfer settings (slice size).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public final long sliceSizeForUpload;

    private TransferConfig(long sliceSizeForUpload) { this.sliceSizeForUpload = sliceSizeForUpload; }

    public static class Builder {
        private long sliceSizeForUpload = 1024 * 1024;
        public Builder setSliceSizeForUpload(long size) { this.sliceSizeForUpload = size; return this; }
        public TransferConfig build() { return new TransferConfig(sliceSizeForUpload); }
    }
}
