package com.sysarix.kuasheng.func.regular;

public final class R {
    private R() {
    }
}
