package com.sysarix.kuasheng.enterprise.share;

public final class R {
    private R() {
    }
}
