package com.sysarix.kuasheng.func.bugly;

public final class R {
    private R() {
    }
}
