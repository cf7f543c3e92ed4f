/*
 * Keeps one TCP connection with Nagle's algorithm off: the constructor starts a thread that
 * connects with a 20-second timeout, reports CREATE_SUCCESS or CREATE_FAIL, then reads chunks of
 * up to 430 bytes until the stream ends or closeSocket runs. Each chunk goes to the voice callback
 * and to the Handler as RECEIVE_DONE, and chunks that arrive close together are posted 500 ms
 * late. sendMsg writes through an executor created on first use, with the output stream the reader
 * thread opened. closeSocket clears flag first, then the Handler queue, the streams and the
 * executor.
 */
package com.galravio.bysk.socket;

import android.os.Handler;
import android.os.Message;

import com.galravio.bysk.interfaces.OnVideoCallBack;
import com.galravio.bysk.interfaces.OnVoiceCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketTCP2 {
    private volatile Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    private Handler handler;
    private SocketAddress address;
    public static final int CREATE_SUCCESS   = 1; // socket创建成功
    public static final int CREATE_FAIL      = 2; // socket创建失败
    public static final int CREATE_RECONNECT = 3; // socket重新连接
    public static final int SEND_SUCCESS     = 4; // 发送成功
    public static final int SEND_FAIL        = 5; // 发送失败
    public static final int RECEIVE_DONE     = 6; // 成功获取服务器返回数据
    public static final int RECEIVE_FAIL     = 7; // 返回失败
    private volatile boolean flag;
    private ExecutorService mExecutor = null;
    private long      lastMsgTime = 0; //上一次收到消息的时间
    private Thread    mThread;
    private OnVoiceCallBack onVoiceCallBack;
    private OnVideoCallBack onVideoCallBack;

    public SocketTCP2(SocketAddress address, Handler handler, OnVoiceCallBack onVoiceCallBack) {
        this.onVoiceCallBack = onVoiceCallBack;
        this.handler = handler;
        this.address = address;
        flag = true;
        init();
    }

    /* 初始化 */
    public void init() {
        mThread = new Thread() {
            public void run() {
                try {
                    socket = new Socket();
                    // Small writes go out at once instead of waiting to be merged with later data.
                    socket.setTcpNoDelay(true);
                    // 设置连接超时时间
                    socket.connect(address, 20000);
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    handler.sendEmptyMessage(CREATE_SUCCESS);
                } catch (Exception e) {
                    handler.sendEmptyMessage(CREATE_FAIL);
                }
                // TCP keeps no message boundaries, so one read may hold part of what the peer
                // wrote, or several writes.
                byte[] messageBuffer = new byte[430];
                int messageLen = 0;
                try {
                    // flag is checked only before each read. A read that is already waiting
                    // returns only on data, on end of stream, or when closeStream closes the
                    // stream. A failed connect leaves inputStream null, so this read throws and
                    // RECEIVE_FAIL follows CREATE_FAIL.
                    while (flag && (messageLen = inputStream.read(messageBuffer)) != -1) {
                        byte[] buffer = new byte[messageLen];
                        System.arraycopy(messageBuffer, 0, buffer, 0, messageLen);
                        if (onVoiceCallBack != null) {
                            onVoiceCallBack.onVoice(buffer, 0, -1);
                        }
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = RECEIVE_DONE;
                            msg.obj = buffer;
                            //距上一条消息不足500ms时延迟发送
                            synchronized (SocketTCP2.class) {
                                // The lock is shared by all instances. The delay is a fixed 500 ms
                                // and lastMsgTime is updated on every chunk: chunks read at 0, 300
                                // and 1000 ms reach the Handler at about 0, 800 and 1000 ms.
                                if (System.currentTimeMillis() - lastMsgTime < 500) {
                                    handler.sendMessageDelayed(msg, 500);
                                } else {
                                    handler.sendMessage(msg);
                                }
                                lastMsgTime = System.currentTimeMillis();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.sendEmptyMessage(RECEIVE_FAIL);
                    }
                } finally {
                    // 关闭数据流
                    closeStream();
                    if (handler != null && !flag) {
                        // After closeSocket, drops any delayed chunks still queued.
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            }
        };
        mThread.start();
    }

    /**
     * 发送数据
     */
    public void sendMsg(final byte[] sendMsg) {
        // isConnected() stays true after close, so a later write fails and reports SEND_FAIL.
        if ((socket != null) && socket.isConnected()) {
            // Created on the first send, and again on any send after closeSocket has nulled it.
            if (mExecutor == null) {
                mExecutor = Executors.newSingleThreadExecutor();
            }
            // Writes run on one executor thread, so they reach the stream in the order made.
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        outputStream.write(sendMsg);
                        outputStream.flush();
                    } catch (Exception e) {
                        // Write errors are reported only as SEND_FAIL; the bytes are not retried.
                        handler.sendEmptyMessage(SEND_FAIL);
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /* 关闭Socket连接 */
    public void closeSocket() {
        flag = false;
        // Removes every pending message and callback on the Handler, not only the ones posted
        // here.
        handler.removeCallbacksAndMessages(null);
        // Closing the stream is what ends a read blocked in the reader thread; the interrupt below
        // does not.
        closeStream();
        if (mExecutor != null) {
            mExecutor.shutdown();
            // Nulled so a later sendMsg builds a fresh executor instead of submitting to a
            // shut-down one.
            mExecutor = null;
        }
        mThread.interrupt();
    }

    /* 关闭数据流 */
    private void closeStream() {
        // Called by closeSocket and again by the reader's finally. Each close runs even if an
        // earlier one throws, and a field is set to null only when its own close throws.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = null;
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                outputStream = null;
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
                socket = null;
            }
        }
    }
}
