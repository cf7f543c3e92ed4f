package com.sysarix.kuasheng.biz.permission;

public final class R {
    private R() {
    }
}
