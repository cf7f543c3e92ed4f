package com.sysarix.kuasheng.biz.security;

public final class R {
    private R() {
    }

    public final static class id {

        public static final int container = 2131297254;
        public static final int account_security = 2131296335;
        private id() {
        }

            public static final int group_list = 2131297925;
    }

    @SuppressWarnings("all")
    public final static class layout {

        public static final int activity_account_security = 2131492906;
        public static final int fragment_account_security = 2131493305;

        private layout() {
        }
    }
}
