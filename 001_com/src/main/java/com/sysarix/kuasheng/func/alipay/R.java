package com.sysarix.kuasheng.func.alipay;

/**
 * Resources files.
 */
public final class R {
    private R() {
        //empty
    }

}
