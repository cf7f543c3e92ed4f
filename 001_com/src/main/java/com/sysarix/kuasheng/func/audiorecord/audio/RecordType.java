package com.sysarix.kuasheng.func.audiorecord.audio;

/**
 * Kind of a finished recording, passed along with its file. AudioRecorder passes none (null).
 */
public enum RecordType {
}
