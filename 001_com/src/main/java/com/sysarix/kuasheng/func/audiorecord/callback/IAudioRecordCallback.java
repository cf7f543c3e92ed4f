package com.sysarix.kuasheng.func.audiorecord.callback;

import com.sysarix.kuasheng.func.audiorecord.audio.RecordType;

import java.io.File;

/**
 * States reported by AudioRecorder, on the main thread unless noted there.
 */
public interface IAudioRecordCallback {

    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}
