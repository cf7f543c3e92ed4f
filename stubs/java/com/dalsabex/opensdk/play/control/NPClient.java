// Stand-in for Hikvision's NPClient stream library (JNA binding of the native libNPClient, RTSP/808 stream client; not served): keeps the sessions, but has no stream client, so opening a stream fails.
package com.dalsabex.opensdk.play.control;

import com.sun.jna.Pointer;

import java.util.HashMap;
import java.util.Map;

public class NPClient {

    public static class NPCSignalProtocol {
        public static final int NPC_PRO_AUTO = 0;
        public static final int NPC_PRO_RTSP = 1;
    }

    public static class NPCTransmit {
        public static final int NPC_TRANSMIT_TCP = 0;
        public static final int NPC_TRANSMIT_UDP = 1;
    }

    public static class NPC_INFO_V1 {
        public int iProtocol;
        public int iVersion;
        public info_union uninfo = new info_union();

        public static class info_union {
            public NPC_RTSP_INFO_T_V1 struRtspInfo = new NPC_RTSP_INFO_T_V1();
            private Class<?> type;

            public void setType(Class<?> type) {
                this.type = type;
            }

            public static class NPC_RTSP_INFO_T_V1 {
                public int iVersion;
                public float fScale;
                public int enRangeType;
                public double dNptStart;
                public double dNptEnd;
            }
        }
    }

    private static final NPClient INSTANCE = new NPClient();

    private final Map<Integer, String> sessions = new HashMap<>();
    private int nextId = 0;

    public static NPClient getInstance() {
        return INSTANCE;
    }

    /** A session id (>= 0) for the url, or -1 without one. */
    public synchronized int npcCreate(String url, int protocol) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        int id = nextId++;
        sessions.put(id, url);
        return id;
    }

    public synchronized int npcSetInfo(int id, NPC_INFO_V1 info) {
        return sessions.containsKey(id) ? 0 : -1;
    }

    public synchronized int npcSetTransmitMode(int id, int mode, int port) {
        return sessions.containsKey(id) ? 0 : -1;
    }

    public synchronized int npcSetMsgCallBack(int id, NPClientCB.NPCMsgCB cb, Pointer user) {
        return sessions.containsKey(id) ? 0 : -1;
    }

    /** No stream client here: opening fails (-1). */
    public synchronized int npcOpen(int id, NPClientCB.NPCDataCB cb, Pointer user) {
        return -1;
    }

    public synchronized int npcChangeScale(int id, float scale) {
        return -1;
    }

    public synchronized int npcClose(int id) {
        return sessions.containsKey(id) ? 0 : -1;
    }

    public synchronized int npcDestroy(int id) {
        return sessions.remove(id) != null ? 0 : -1;
    }
}
