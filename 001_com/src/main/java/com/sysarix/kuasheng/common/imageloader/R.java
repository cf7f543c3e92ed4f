package com.sysarix.kuasheng.common.imageloader;

public final class R {
    private R() {}
}
