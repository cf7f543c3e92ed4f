// Stand-in for Tencent's crash reporter (RQD, not served): options of crash handling.
package com.tencent.feedback.eup;

public class CrashStrategyBean {
    private boolean enableCatchAnrTrace;

    public boolean getEnableCatchAnrTrace() { return enableCatchAnrTrace; }
    public boolean isEnableCatchAnrTrace() { return enableCatchAnrTrace; }
    public void setEnableCatchAnrTrace(boolean v) { enableCatchAnrTrace = v; }
}
