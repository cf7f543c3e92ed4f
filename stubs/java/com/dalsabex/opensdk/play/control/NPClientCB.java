// Stand-in for the callback interfaces of Hikvision's NPClient stream library (JNA binding of the native libNPClient; not served).
package com.dalsabex.opensdk.play.control;

import com.sun.jna.Pointer;

public class NPClientCB {

    public interface NPCDataCB {
        void onNPCData(int nClientSession, int dataType, Pointer data, int nInfoLen, Pointer pContext);
    }

    public interface NPCMsgCB {
        void onNPCMsg(int nClientSession, int msgType, Pointer pMsg, int nMsgLen, Pointer pContext);
    }
}
