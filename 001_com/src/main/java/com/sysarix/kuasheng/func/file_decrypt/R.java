package com.sysarix.kuasheng.func.file_decrypt;

public final class R {
    private R() {
    }
}
