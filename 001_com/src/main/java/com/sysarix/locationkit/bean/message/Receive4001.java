/*
 * Data object for message 4001, carrying log settings: a model, a level, a time total, a line
 * total and whether to keep the file. Nothing here checks ranges, so a field that was never set
 * reads as zero or false.
 */
package com.sysarix.locationkit.bean.message;

public class Receive4001 {

    private int logModel;
    private int logLevel;
    /**
     * Kept as a long while totalLine is an int. No unit is fixed by this class.
     */
    private long totalTime;
    private int totalLine;
    /**
     * A mapper that reads fields sees the name isRetainFile. One that reads accessors sees
     * retainFile.
     */
    private boolean isRetainFile;

    public int getLogModel() {
        return logModel;
    }

    public void setLogModel(int logModel) {
        this.logModel = logModel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalLine() {
        return totalLine;
    }

    public void setTotalLine(int totalLine) {
        this.totalLine = totalLine;
    }

    public boolean isRetainFile() {
        return isRetainFile;
    }

    public void setRetainFile(boolean retainFile) {
        isRetainFile = retainFile;
    }
}
