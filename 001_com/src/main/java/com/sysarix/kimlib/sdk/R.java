package com.sysarix.kimlib.sdk;

public final class R {
    private R() {
    }
}
