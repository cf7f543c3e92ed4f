package com.sysarix.kuasheng.func.qcloud;

public final class R {
    private R() {
        //do nothing 防止外部实例化
    }

}
