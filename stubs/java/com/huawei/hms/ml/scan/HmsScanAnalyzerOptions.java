// Stand-in for Huawei HMS ScanKit's HmsScanAnalyzerOptions (not served): decode options.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) { this.photoMode = photoMode; }

    public static class Creator {
        private boolean photoMode;
        public Creator setPhotoMode(boolean photoMode) { this.photoMode = photoMode; return this; }
        public HmsScanAnalyzerOptions create() { return new HmsScanAnalyzerOptions(photoMode); }
    }
}
