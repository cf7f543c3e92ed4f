package com.galravio.bysk;

public final class R {
    private R() {
    }
}
