package com.sysarix.kuasheng.biz.phonecontacts;

public final class R {
    private R() {
    }
}
