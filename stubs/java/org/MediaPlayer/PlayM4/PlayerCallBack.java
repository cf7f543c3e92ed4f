// Stand-in for Hikvision PlayM4's callback interfaces (org.MediaPlayer.PlayM4, native decoding SDK; not served).
package org.MediaPlayer.PlayM4;

public class PlayerCallBack {

    public interface PlayerDisplayCB {
        void onDisplay(int nPort, byte[] data, int width, int height, int time, int nReserved1, int nReserved2, int nUser);
    }

    public interface PlayerPreRecordCB {
        void onPreRecord(int nPort, byte[] data, int nDataLen);
    }
}
