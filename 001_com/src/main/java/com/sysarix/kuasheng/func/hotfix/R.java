package com.sysarix.kuasheng.func.hotfix;

public final class R {
    private R() {
    }
}
