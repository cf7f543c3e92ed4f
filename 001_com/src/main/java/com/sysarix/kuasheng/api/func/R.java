package com.sysarix.kuasheng.api.func;

/**
 * 空的 R。
 */
public final class R {
    private R() {
    }
}
