// Stands in for the Tencent TBS document reader SDK (com.tencent.tbs.reader, not served): its callback.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
