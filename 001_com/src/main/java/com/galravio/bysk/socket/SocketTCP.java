/*
 * Keeps one TCP connection for raw bytes: the constructor starts a thread that connects with a
 * 20-second timeout, reports CREATE_SUCCESS or CREATE_FAIL, then reads chunks of up to 2048 bytes
 * until the stream ends or closeSocket runs. Each chunk goes to the video callback, when one is
 * set, and to the Handler as RECEIVE_DONE, spaced out by lastMsgTime. sendMsg queues writes on a
 * single-thread executor that uses the output stream the reader thread opened. closeSocket tears
 * down the streams, the executor and any queued messages.
 */
package com.galravio.bysk.socket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galravio.bysk.interfaces.OnVideoCallBack;
import com.galravio.bysk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketTCP {
	private volatile Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;

	private Handler handler;
	private SocketAddress address;
	public static final int CREATE_SUCCESS = 1; // socket创建成功
	public static final int CREATE_FAIL = 2; // socket创建失败
	public static final int CREATE_RECONNECT = 3; // socket重新连接
	public static final int SEND_SUCCESS = 4; // 发送成功
	public static final int SEND_FAIL = 5; // 发送失败
	public static final int RECEIVE_DONE = 6; // 成功获取服务器返回数据
	public static final int RECEIVE_FAIL = 7; // 返回失败
	public static final int RECEIVE_TIMEOUT = 8; // 返回超时失败
	private volatile boolean flag;
	private long lastMsgTime = 0;	//上一次收到消息的时间
	private ExecutorService mExecutor = null;
	private Thread mThread;
	private OnVideoCallBack onVideoCallBack;

	public SocketTCP(SocketAddress address, Handler handler) {
		this.handler = handler;
		this.address = address;
		flag = true;
		init();
	}

	public SocketTCP(SocketAddress address, Handler handler, OnVideoCallBack onVideoCallBack) {
		this.onVideoCallBack = onVideoCallBack;
		this.handler = handler;
		this.address = address;
		flag = true;
		init();
	}

	/* 初始化 */
	public void init() {
		mExecutor = Executors.newSingleThreadExecutor();
		mThread = new Thread() {
			public void run() {
				try {
					socket = new Socket();
					// 设置连接超时时间
					socket.connect(address, 20000);
					inputStream = socket.getInputStream();
					outputStream = socket.getOutputStream();
					handler.sendEmptyMessage(CREATE_SUCCESS);
				} catch (Exception e) {
					handler.sendEmptyMessage(CREATE_FAIL);
				}
				byte[] messageBuffer = new byte[2048];
				int messageLen = 0;
				try {
					// If connect failed, inputStream is still null, so this read throws and the
					// catch below posts RECEIVE_FAIL after CREATE_FAIL.
					while (flag && (messageLen = inputStream.read(messageBuffer)) != -1) {
						// Copied to an array of exactly the bytes read, because messageBuffer is
						// overwritten by the next read.
						byte[] buffer = new byte[messageLen];
						System.arraycopy(messageBuffer, 0, buffer, 0, messageLen);
						if (onVideoCallBack != null){
							onVideoCallBack.onVideo(buffer, 0, -1);
						}
						if (handler != null){
							Message msg = new Message();
							msg.what = RECEIVE_DONE;
							msg.obj = buffer;
							//距上一条消息不足500ms时延迟发送
							synchronized (SocketTCP.class){
								// The lock is on the class, so all instances share it. The delay
								// is a fixed 500 ms, and lastMsgTime moves on every chunk: chunks
								// read at 0, 100 and 200 ms are delivered at about 0, 600 and 700
								// ms.
								if (System.currentTimeMillis() - lastMsgTime < 500){
									handler.sendMessageDelayed(msg, 500);
								}else{
									handler.sendMessage(msg);
								}
								lastMsgTime = System.currentTimeMillis();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (handler != null)
						handler.sendEmptyMessage(RECEIVE_FAIL);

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
		if ((socket != null) && socket.isConnected()) {
			// closeSocket nulls the executor, so a send after it creates a new one.
			if (mExecutor == null){
				mExecutor = Executors.newSingleThreadExecutor();
			}
			// Writes run on one executor thread, so they reach the stream in the order made.
			mExecutor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// The bytes are decoded as UTF-8 only for the log lines before and after
						// the write.
						LogUtil.i("haf", "thread write start " + new String(sendMsg, "utf-8"));
						outputStream.write(sendMsg);
						outputStream.flush();
						LogUtil.i("haf", "thread write end " + new String(sendMsg, "utf-8"));
					} catch (Exception e) {
						handler.sendEmptyMessage(SEND_FAIL);
						e.printStackTrace();
						LogUtil.i("haf", "thread write exception " +Log.getStackTraceString(e));
					}
				}
			});
		} else {
			// Only logs; the bytes are dropped and nothing here reconnects.
			LogUtil.i("haf", "连接已断开,重新创建连接");
		}
	}

	/* 关闭Socket连接 */
	public void closeSocket() {
		// Cleared before the streams close, so the reader's finally sees it and drops what it queues.
		flag = false;
		// Clears every pending message and callback on this Handler, including ones posted by
		// other code.
		handler.removeCallbacksAndMessages(null);
		closeStream();
		if (mExecutor != null) {
			mExecutor.shutdown();
			mExecutor = null;
		}
		// Interrupting does not unblock a socket read; closeStream above is what makes the read
		// return or throw.
		mThread.interrupt();
	}

	/* 关闭数据流 */
	private void closeStream() {
		// Runs from both closeSocket and the reader's finally. Each close is tried on its own, and
		// a field is nulled only when its close throws.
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
