/*
 * A bound Android service that opens a TCP connection for audio, rebuilds the received byte stream
 * into framed packets, and passes each packet's payload to an EventCallBack on a background looper
 * thread. init must run first: it stores the callback and address and builds the looper thread and
 * VideoHandler. start then creates the SocketTCP2 with that handler and a stream parser. The
 * parser keeps a growing buffer of unconsumed bytes between calls, cuts complete packets out of
 * it, and posts each payload as a what=6 message, which the handler hands to the callback.
 * Outgoing requests go through sendMsg and sendVoiceMsg on the same socket.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.interfaces.OnVoiceCallBack;
import com.galravio.bysk.socket.SocketTCP2;
import com.galravio.bysk.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.util.Arrays;

public class VoiceService extends Service implements OnVoiceCallBack {

    /**
     * Receiver of decoded payloads. It is set by init and called only from the handler's what=6
     * case, so it runs on the looper thread.
     */
    private EventCallBack mCallBack;

    /**
     * Each start call creates a new one. It is null until then, and while null sendMsg and
     * sendVoiceMsg return without sending.
     */
    private SocketTCP2 mSocketTCP;

    public Binder iBinder = new DataBinder();

    /**
     * Address passed to every SocketTCP2 that start creates.
     */
    private SocketAddress mVideoAddress;

    /**
     * Built on the looper thread inside init. start dereferences it, so calling start before init
     * throws a NullPointerException.
     */
    public VideoHandler handler;

    private HandlerThread mHandlerThread;

    /**
     * Set true when the handler processes what=1, and false on what=7 or closeSocket.
     */
    public boolean isPlay = false;

    /**
     * Last accepted packet sequence number per channel, indexed by channel minus one for channels
     * 1 to 4. The stream parser in start reads and updates this array to detect gaps.
     */
    public long[] lSequence = {-5, -6, -6, -6};

    private byte[] doneInfo;

    private int currentFrameLength = 0;

    private byte[] videoInfo;

    private byte[] tempInfo;

    private int channel;

    private String data;

    public class DataBinder extends Binder {
        /**
         * Lets a bound client reach the service instance so it can call init, start and the send
         * methods.
         */
        public VoiceService getService() {
            return VoiceService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public void init(EventCallBack callBack, SocketAddress videoAddress) {
        mCallBack = callBack;
        mVideoAddress = videoAddress;
        // Quitting the previous looper thread stops its queue, so a second init replaces the
        // handler instead of leaving two threads running.
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
        // The HandlerThread is created and started from a helper thread. join then blocks the
        // caller until handler and mHandlerThread are assigned, so both are ready when init
        // returns.
        Thread initThread = new Thread() {
            @Override
            public void run() {
                HandlerThread handlerThread = new HandlerThread("Thread10");
                handlerThread.start();
                mHandlerThread = handlerThread;
                handler = new VideoHandler(handlerThread.getLooper());
            }
        };
        initThread.start();
        try {
            initThread.join();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the interrupt flag is restored and init may return
            // before handler is set.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onDestroy() {
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
        super.onDestroy();
    }

    // Synchronized with sendMsg, as in VideoService: the socket's handler may send before it is stored.
    public synchronized void start(final int channel, final String data) {
        // The channel and request text are stored on the handler so its what=1 case can send the
        // request later.
        handler.setChannelAndData(channel, data);
        // Each start builds a new socket. The anonymous callback below has its own buffer and
        // length fields, separate from the service fields with the same names, while lSequence and
        // handler refer to the service's fields.
        mSocketTCP = new SocketTCP2(mVideoAddress, handler, new OnVoiceCallBack() {

            private int channel;

            private String data;

            private byte[] doneInfo;

            private byte[] tempInfo;

            private byte[] videoInfo;

            private int currentFrameLength = 0;

            @Override
            public void onVoice(byte[] buffer, int what, int length) {
                try {
                    // Header present and ending in 0x0d: the chunk replaces any pending bytes.
                    if (((buffer[0] & 0xff) == 0xfd) && ((buffer[1] & 0xff) == 0xfd) && ((buffer[2] & 0xff) == 0x0f) && ((buffer[3] & 0xff) == 0x00) && ((buffer[buffer.length - 1] & 0xff) == 0x0d)) {
                        videoInfo = null;
                        videoInfo = new byte[buffer.length];
                        System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);

                        //解析得出有效数据回调给mCallBack，splitDataAndCallback为解析方法
                        splitDataAndCallback(videoInfo);
                    } else if (((buffer[0] & 0xff) == 0xfd) && ((buffer[1] & 0xff) == 0xfd) && ((buffer[2] & 0xff) == 0x0f) && ((buffer[3] & 0xff) == 0x00) && ((buffer[buffer.length - 1] & 0xff) != 0x0d)) {
                        videoInfo = null;
                        videoInfo = new byte[buffer.length];
                        System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
                        currentFrameLength = buffer.length;

                        //解析得出有效数据回调给mCallBack，splitDataAndCallback为解析方法
                        splitDataAndCallback(videoInfo);
                    } else if ((((buffer[0] & 0xff) == 0xfd) && ((buffer[1] & 0xff) == 0xfd) && ((buffer[2] & 0xff) == 0x0f) && ((buffer[3] & 0xff) == 0x00)) || ((buffer[buffer.length - 1] & 0xff) != 0x0d)) {
                        tempInfo = null;
                        if (videoInfo == null) {
                            return;
                        }
                        tempInfo = new byte[videoInfo.length];
                        System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
                        videoInfo = null;
                        videoInfo = new byte[tempInfo.length + buffer.length];
                        System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                        System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
                        currentFrameLength += buffer.length;

                        //解析得出有效数据回调给mCallBack，splitDataAndCallback为解析方法
                        splitDataAndCallback(videoInfo);
                    } else {
                        tempInfo = null;
                        if (videoInfo == null) {
                            return;
                        }
                        tempInfo = new byte[videoInfo.length];
                        System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
                        videoInfo = null;
                        videoInfo = new byte[tempInfo.length + buffer.length];
                        System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                        System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
                        //解析得出有效数据回调给mCallBack，splitDataAndCallback为解析方法
                        splitDataAndCallback(videoInfo);
                    }
                } catch (Exception e) {
                    // A chunk shorter than four bytes, or an out-of-range index in the parser,
                    // lands here. The frame length is reset but the buffer is left as it was.
                    e.printStackTrace();
                    currentFrameLength = 0;
                }
            }

            // Walks the buffer packet by packet from index 0. Each packet has a 14-byte header
            // whose bytes 10 to 13 give the payload length n, then n bytes and two more, for 16
            // plus n bytes in all. Any incomplete tail is copied into this.videoInfo to wait for
            // the next chunk; the parameter shadows that field.
            private void splitDataAndCallback(byte[] videoInfo) {
                for (int index = 0; index < videoInfo.length; ) {
                    // With fewer than 14 bytes left the length field cannot be read yet, so the
                    // rest is kept.
                    if (videoInfo.length < index + 14) {
                        currentFrameLength = videoInfo.length;
                        if (index != 0) {
                            byte[] temp = new byte[videoInfo.length - index];
                            System.arraycopy(videoInfo, index, temp, 0, videoInfo.length - index);
                            this.videoInfo = null;
                            this.videoInfo = new byte[temp.length];
                            System.arraycopy(temp, 0, this.videoInfo, 0, temp.length);
                        }
                        currentFrameLength = videoInfo.length - index;
                        break;
                    }
                    if (((videoInfo[index] & 0xff) == 0xfd) && ((videoInfo[index + 1] & 0xff) == 0xfd) && ((videoInfo[index + 2] & 0xff) == 0x0f) && ((videoInfo[index + 3] & 0xff) == 0x00)) {
                        //找到【数据有效载荷】长度字段，并读取长度
                        int datalen1 = FormatUtil.byteToInt(videoInfo[index + 10], videoInfo[index + 11], videoInfo[index + 12], videoInfo[index + 13]);
                        // A negative length discards everything buffered.
                        if (datalen1 < 0) {
                            this.videoInfo = new byte[0];
                            currentFrameLength = 0;
                            break;
                        }
                        //计算每条信息的结束位置
                        long end = (long) index + 13 + datalen1 + 3;
                        // Example: at index 0 with n = 100, end is 116, so a 90-byte buffer is
                        // kept whole until more bytes arrive.
                        if (end > videoInfo.length) {
                            if (index != 0) {
                                byte[] temp = new byte[videoInfo.length - index];
                                System.arraycopy(videoInfo, index, temp, 0, videoInfo.length - index);
                                this.videoInfo = null;
                                this.videoInfo = new byte[temp.length];
                                System.arraycopy(temp, 0, this.videoInfo, 0, temp.length);
                            }
                            currentFrameLength = videoInfo.length - index;
                            break;
                        }
                        //视频通道号
                        int channel = 0;
                        // Byte 14 encodes the channel. Values from 0x80 up map to the value minus
                        // 0x7f, so 0x80 gives 1 and 0x83 gives 4. Results above 4 drop by 4, so 6
                        // becomes 2.
                        if (FormatUtil.byteToInt(videoInfo[index + 14]) >= 0x80) {
                            channel = FormatUtil.byteToInt(videoInfo[index + 14]) - 0x80 + 1;
                        } else {
                            channel = FormatUtil.byteToInt(videoInfo[index + 14]);
                        }
                        if (channel > 4) {
                            channel = channel - 0x04;
                        }
                        //类型为0x05的数据包
                        if (((videoInfo[index] & 0xff) == 0xfd) && ((videoInfo[index + 1] & 0xff) == 0xfd) && ((videoInfo[index + 2] & 0xff) == 0x0f) && ((videoInfo[index + 3] & 0xff) == 0x00) && ((videoInfo[index + 15] & 0xff) == 0x05)) {
                            //每条完整的信息的数据
                            doneInfo = Arrays.copyOfRange(videoInfo, index + 35 + 4, index + datalen1 + 14);
                            Message msg = new Message();
                            msg.what = 6;
                            msg.arg1 = (videoInfo[index + 14] & 0xff);
                            msg.obj = doneInfo;
                            if (((videoInfo[index + 16] & 0xff) == 1) || ((videoInfo[index + 16] & 0xff) == 2)) {
                                msg.arg2 = (videoInfo[index + 16] & 0xff);
                                handler.sendMessage(msg);
                            } else if ((videoInfo[index + 16] & 0xff) == 0) {
                                msg.arg2 = 3;
                                handler.sendMessage(msg);
                            }
                        } else if (((videoInfo[index] & 0xff) == 0xfd) && ((videoInfo[index + 1] & 0xff) == 0xfd) && ((videoInfo[index + 2] & 0xff) == 0x0f) && ((videoInfo[index + 3] & 0xff) == 0x00) && (((videoInfo[index + 15] & 0xff) == 0x00) || ((videoInfo[index + 15] & 0xff) == 0x01) || (videoInfo[index + 15] & 0xff) == 0x02)) {
                            //序号连续或类型为0时才回调，否则跳过本条
                            long sequence = FormatUtil.byteToLong(videoInfo[index + 27], videoInfo[index + 28], videoInfo[index + 29], videoInfo[index + 30]);
                            if ((sequence - lSequence[channel - 1] == 1) || ((videoInfo[index + 15] & 0xff) == 0x00)) {
                                //每条完整的信息的数据
                                doneInfo = Arrays.copyOfRange(videoInfo, index + 35, index + datalen1 + 14);
                                Message msg = new Message();
                                msg.what = 6;
                                // For channel bytes from 0x80 up, arg1 carries the eight bytes at
                                // offset 19 read as a long and divided by 1000, in place of the
                                // raw channel byte.
                                if ((videoInfo[index + 14] & 0xff) >= 0x80) {
                                    msg.arg1 = (int) (FormatUtil.byteToLong(Arrays.copyOfRange(videoInfo, index + 19, index + 19 + 8)) / 1000L);
                                } else {
                                    msg.arg1 = (videoInfo[index + 14] & 0xff);
                                }
                                msg.arg2 = 0;
                                msg.obj = doneInfo;
                                handler.sendMessage(msg);
                                // Recording the accepted number means the next type 1 or 2 packet
                                // on this channel must carry this number plus one.
                                lSequence[channel - 1] = FormatUtil.byteToLong(videoInfo[index + 27], videoInfo[index + 28], videoInfo[index + 29], videoInfo[index + 30]);
                            }
                        }
                        // Advance by the packet's full size, 16 plus n, to where the next header
                        // should start.
                        index += (datalen1 + 16);
                        continue;
                    }
                    // No header at index: bytes are skipped until the next header, which becomes
                    // the start of the kept buffer. If none is found the buffer is emptied.
                    while (index < videoInfo.length) {
                        if (((videoInfo[index] & 0xff) == 0xfd) && ((videoInfo[index + 1] & 0xff) == 0xfd) && ((videoInfo[index + 2] & 0xff) == 0x0f) && ((videoInfo[index + 3] & 0xff) == 0x00)) {
                            byte[] temp = new byte[videoInfo.length - index];
                            System.arraycopy(videoInfo, index, temp, 0, videoInfo.length - index);
                            this.videoInfo = new byte[temp.length];
                            System.arraycopy(temp, 0, this.videoInfo, 0, temp.length);
                            currentFrameLength = temp.length;
                            return;
                        }
                        index++;
                    }
                    this.videoInfo = new byte[0];
                    currentFrameLength = 0;
                    break;
                }
            }
        });
    }

    // 发送音频请求
    public synchronized void sendMsg(int channel, String data) {
        if (null == mSocketTCP) {
            return;
        }
        try {
            mSocketTCP.sendMsg(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // 发送双向对讲
    public void sendVoiceMsg(byte[] data, Vehicle vehicle) {
        if (null == mSocketTCP) {
            return;
        }
        try {
            // The audio bytes are wrapped by FormatUtil.generalPackage2, with the terminal number
            // prefixed by "0" and the code "02".
            mSocketTCP.sendMsg(FormatUtil.generalPackage2(data, "0" + vehicle.terminalNo, "02"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service's own callback does nothing; received audio is parsed by the callback given to
     * the socket in start.
     */
    @Override
    public void onVoice(byte[] buffer, int position, int length) {

    }

    /**
     * Applies the same four-way header and 0x0d classification as the socket callback, but to the
     * service's own buffer fields. It only stores or appends bytes and never splits or delivers
     * packets.
     */
    private void unPacking(byte[] buffer) {
        try {
            if (((buffer[0] & 0xff) == 0xfd) && ((buffer[1] & 0xff) == 0xfd) && ((buffer[2] & 0xff) == 0x0f) && ((buffer[3] & 0xff) == 0x00) && ((buffer[buffer.length - 1] & 0xff) == 0x0d)) {
                videoInfo = null;
                videoInfo = new byte[buffer.length];
                System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
            } else if (((buffer[0] & 0xff) == 0xfd) && ((buffer[1] & 0xff) == 0xfd) && ((buffer[2] & 0xff) == 0x0f) && ((buffer[3] & 0xff) == 0x00) && ((buffer[buffer.length - 1] & 0xff) != 0x0d)) {
                videoInfo = null;
                videoInfo = new byte[buffer.length];
                System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
                currentFrameLength = buffer.length;
            } else if ((((buffer[0] & 0xff) == 0xfd) && ((buffer[1] & 0xff) == 0xfd) && ((buffer[2] & 0xff) == 0x0f) && ((buffer[3] & 0xff) == 0x00)) || ((buffer[buffer.length - 1] & 0xff) != 0x0d)) {
                tempInfo = null;
                if (videoInfo == null) {
                    return;
                }
                tempInfo = new byte[videoInfo.length];
                System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
                videoInfo = null;
                videoInfo = new byte[tempInfo.length + buffer.length];
                System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
                currentFrameLength += buffer.length;
            } else {
                tempInfo = null;
                if (videoInfo == null) {
                    return;
                }
                tempInfo = new byte[videoInfo.length];
                System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
                videoInfo = null;
                videoInfo = new byte[tempInfo.length + buffer.length];
                System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentFrameLength = 0;
        }
    }

    public void closeSocket() {
        // mSocketTCP keeps its reference after closing, so a later start replaces it with a new
        // socket.
        isPlay = false;
        if (null != mSocketTCP) {
            mSocketTCP.closeSocket();
        }
    }

    /**
     * Runs on the looper thread from init and turns messages into actions. what=1 marks playback
     * and sends the stored request, what=6 passes the payload, arg1 and arg2 to mCallBack, and
     * what=7 clears isPlay.
     */
    public class VideoHandler extends Handler {

        private int channel;

        private String data;

        private byte[] doneInfo;

        private int currentFrameLength = 0;

        private byte[] videoInfo;

        private byte[] tempInfo;

        /**
         * Separate from the service's lSequence, which is the array the stream parser uses.
         */
        public long[] lSequence = new long[4];

        public VideoHandler(Looper looper) {
            super(looper);
        }

        public void setChannelAndData(int channel, String data) {
            this.channel = channel;
            this.data = data;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    isPlay = true;
                    // Example: with data "abc" the text sent is "/abc;".
                    sendMsg(channel, "/" + data + ";");
                    break;
                }
                case 6: {
                    byte[] buffer = (byte[]) msg.obj;
                    try {
                        // Exceptions from the callback are caught so they do not end the looper
                        // thread.
                        mCallBack.onVoice(buffer, msg.arg1, msg.arg2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 7: {
                    isPlay = false;
                    break;
                }
                default:
                    break;
            }
        }
    }
}
