package com.sysarix.kuasheng.func.ffmpeg;

public final class R {
    private R() {
    }
}
