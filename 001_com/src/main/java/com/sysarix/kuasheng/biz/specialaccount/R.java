package com.sysarix.kuasheng.biz.specialaccount;

public final class R {
    private R() {
    }
}
