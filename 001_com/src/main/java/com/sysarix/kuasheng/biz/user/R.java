package com.sysarix.kuasheng.biz.user;

public final class R {
    private R() {
    }
}
