package com.sysarix.kuasheng.api.biz;

/**
 * 空的 R。
 */
public final class R {
    private R() {
    }
}
