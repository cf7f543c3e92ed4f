package com.sysarix.kuasheng.func.umanalyse;

public final class R {
    private R() {}
}
