/*
 * Groups the constants shared by the SDK's inter-process code into nested interfaces, one per
 * concern. These cover startup source codes and the key that carries them, log tags, and bundle
 * keys for messages, events and protection data. They also cover the service name and IPC waits,
 * service categories, meeting action codes and authorization kinds.
 */
package com.tencent.wemeet.tmsdk.ipc;

public final class Const {

    public interface Startup {

        int MAIN_PROC = 0;

        int SCHEMA = 1;

        String KEY_START_SOURCE = "start_source";

        /**
         * -1 is kept apart from the 0 and 1 used by MAIN_PROC and SCHEMA, so it can mark a source
         * that matches neither.
         */
        int UNKNOWN = -1;
    }

    public interface Key {
        String message = "msg";
    }

    public interface Tag {
        String Service = "WeMeetService";
        String Client = "WeMeetClient";
        String Binder = "WeMeetSDK";
    }

    public interface Event {
        String Extra = "event.extra";
        String Extra2 = "event.extra2";
    }

    public interface Protection {
        String Params = "protect.client";
        String Account = "protect.biz";
    }

    public interface IPC {
        String ServiceName = "com.tencent.wemeet.tmsdk.ipc.WeMeetService";
        String ClientProcName = "ipc.client.proc_name";
        String ClientNotifier = "ipc.client.notifier";
        String ClientInfo = "ipc.client.info";
        String ServerInfo = "ipc.server.info";
        long DefAsyncTimeout = 150000L;
        /**
         * The logout wait is one tenth of the default, 15000 against 150000, and DefNoTimeout is
         * zero.
         */
        long LogoutAsyncTimeout = 15000L;
        long DefNoTimeout = 0L;
        int MaxRestartTimes = 3;
        /**
         * Only one bit is set (0b10000 = 16), so the value can be tested or combined as a
         * single-bit flag.
         */
        int ScreenCast = 0b10000;
    }

    public interface ServiceType {
        int TYPE_INTERNAL = 0;
        int TYPE_COMMON = 1;
        int TYPE_ACCOUNT = 2;
        int TYPE_PRE_MEETING = 3;
        int TYPE_IN_MEETING = 4;
    }

    public interface IPCAction {
        int LOG_REMOTE = 1;
    }

    public interface ActionType {
        int JOIN = 1;
        int LEAVE = 2;
        int DISSOLVE = 3;
    }

    public interface AuthType {
        int AuthLogined = 1;
        int AuthSSO = 2;
        int AuthSSOFromUrl = 3;
        int AuthLogout = 4;
        int AuthForcedLogout = 5;
    }
}
