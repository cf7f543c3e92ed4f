package com.sysarix.kuasheng.module.api;

public final class R {
    private R() {
    }
}
