package com.sysarix.kuasheng.android.office;

/**
 * 空的 R。
 */
public final class R {
    private R() {
    }
}
