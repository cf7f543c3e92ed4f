/*
 * Runs as a bound Android service that opens up to eight TCP video sockets and turns their byte
 * streams into framed video payloads. init creates one looper thread per channel on a background
 * thread, so that thread must finish before start can use the handler for its channel. Each
 * socket's callback buffers incoming chunks, cuts complete packets out by their length field, and
 * drops packets that arrive out of sequence. Each payload is posted as message 6 to handler 0,
 * whose thread passes it to the EventCallBack. Handler messages 1 and 7 set isPlay, and message 1
 * also sends the channel's request text.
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
import android.util.Log;

import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.interfaces.OnVideoCallBack;
import com.galravio.bysk.socket.Client;
import com.galravio.bysk.socket.SocketTCP;
import com.galravio.bysk.utils.FormatUtil;
import com.galravio.bysk.utils.VideoUtils;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.util.Arrays;

public class VideoService extends Service implements OnVideoCallBack{
	/**
	 * Returned by onBind; getService gives the binding client this instance, on which it calls
	 * init and start.
	 */
	public Binder iBinder = new DataBinder();
	private EventCallBack mCallBack;
	private Client client;
	private SocketAddress mVideoAddress;
	/**
	 * Indexed by channel 0 to 7. A slot stays null until start runs for it, and sendMsg skips null
	 * slots.
	 */
	private SocketTCP[] mSocketTCP = new SocketTCP[8];
	/**
	 * One handler per channel, each on its own HandlerThread. init fills the slots asynchronously.
	 */
	public VideoHandler[] handler = new VideoHandler[8];
	public boolean isPlay = false;
	public long[] lSequence = {-5,-6,-6,-6};//每个通道上一个包的序号
	@Override
	public IBinder onBind(Intent intent) {
		return iBinder;
	}
	public class DataBinder extends Binder {
		public VideoService getService() {
			return VideoService.this;
		}
	}
	
	/**
	 * Stores the callback and the address used by every later start, then builds the missing
	 * handlers. Slots that already hold a handler are skipped, so calling init again starts no
	 * extra threads.
	 */
	public void init(EventCallBack callBack, SocketAddress videoAddress){
		this.mCallBack = callBack;
		this.mVideoAddress = videoAddress;
		new Thread(){
			public void run() {
				for (int i = 0; i < 8; i++) {
					if(handler[i] != null)
						continue;
					HandlerThread handThread = new HandlerThread("Thread"+i);
					handThread.start();
					// getLooper waits until the new thread has prepared its looper, so the handler
					// is bound to that thread.
					handler[i] = new VideoHandler(handThread.getLooper());
				}
			};
		}.start();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Quitting each looper ends its HandlerThread, and messages still queued on it are
		// dropped.
		for (int i = 0; i < handler.length; i++) {
			if(handler[i] != null)
				handler[i].getLooper().quit();
		}
	}
	
	// Synchronized with sendMsg: the socket connects on its own thread, and its handler may send
	// before the new socket is stored.
	public synchronized void start(int channel,String data){
		// The handler keeps the channel and data so that, on message 1, it can send "/data;" on
		// this channel's socket.
		handler[channel].setChannelAndData(channel, data);
		// Each call replaces the socket in this slot and creates a fresh callback with an empty
		// buffer. Between chunks, the callback's videoInfo holds bytes that have not been parsed
		// yet.
		mSocketTCP[channel] = new SocketTCP(mVideoAddress, handler[channel],new OnVideoCallBack() {
			private byte[] videoInfo,tempInfo,doneInfo;
			private int currentFrameLength = 0;
			private int channel;
			private String data;

			@Override
			public void onVideo(byte[] mAssertionsFrame, int length, int iLen) {
				try {
					// The chunk starts with the header marker and its last byte is 0x0d, so any
					// earlier buffer is discarded and parsing restarts from this chunk.
					if((mAssertionsFrame[0]&0xff) == 0xfd && (mAssertionsFrame[1]&0xff) == 0xfd 
							&& (mAssertionsFrame[2]&0xff) == 0x0f 
							&& (mAssertionsFrame[3]&0xff) == 0x00
							&& (mAssertionsFrame[mAssertionsFrame.length-1]& 0xff) == 0x0d){
						//满包 处理
						videoInfo = null;
						videoInfo = new byte[mAssertionsFrame.length];
						System.arraycopy(mAssertionsFrame, 0, videoInfo, 0, mAssertionsFrame.length);
						splitDataAndCallback(videoInfo);
					}else if((mAssertionsFrame[0]&0xff) == 0xfd && (mAssertionsFrame[1]&0xff) == 0xfd 
							&& (mAssertionsFrame[2]&0xff) == 0x0f 
							&& (mAssertionsFrame[3]&0xff) == 0x00
							&& (mAssertionsFrame[mAssertionsFrame.length-1]& 0xff) != 0x0d){//包头包里有的 
						//处理的同时保存
						videoInfo = null;
						// Marker at the start but last byte not 0x0d: parsing restarts the same
						// way, and the length is recorded so that following chunks are appended.
						videoInfo = new byte[mAssertionsFrame.length];
						System.arraycopy(mAssertionsFrame, 0, videoInfo, 0, mAssertionsFrame.length);
						currentFrameLength = mAssertionsFrame.length;
						splitDataAndCallback(videoInfo);
					}else if((mAssertionsFrame[0]&0xff) == 0xfd && (mAssertionsFrame[1]&0xff) == 0xfd 
							&& (mAssertionsFrame[2]&0xff) == 0x0f 
							&& (mAssertionsFrame[3]&0xff) == 0x00 
							|| (mAssertionsFrame[mAssertionsFrame.length-1]& 0xff) != 0x0d){
						//把之前的保存，拼接后处理 同时保存
						tempInfo = null;
						// Reached only for a chunk with no marker at its start and a last byte
						// other than 0x0d, because the earlier branches take every chunk that
						// starts with the marker. With nothing buffered, the chunk cannot be
						// placed and is dropped.
						if(videoInfo == null)
							return;
						tempInfo = new byte[videoInfo.length];
						System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
						videoInfo = null;
						// Example: 30 buffered bytes plus a 100-byte chunk give a 130-byte buffer,
						// which is parsed from its start.
						videoInfo = new byte[tempInfo.length + mAssertionsFrame.length];
						System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
						System.arraycopy(mAssertionsFrame, 0, videoInfo, tempInfo.length, mAssertionsFrame.length);
						currentFrameLength += mAssertionsFrame.length;
						splitDataAndCallback(videoInfo);
					}else{//包头包里没有 
						//把之前的保存，拼接后处理
						tempInfo = null;
						// A chunk with no marker that ends in 0x0d is appended the same way, but
						// currentFrameLength is left unchanged.
						if(videoInfo == null)
							return ;
						tempInfo = new byte[videoInfo.length];
						System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
						videoInfo = null;
						videoInfo = new byte[tempInfo.length + mAssertionsFrame.length];
						System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
						System.arraycopy(mAssertionsFrame, 0, videoInfo, tempInfo.length, mAssertionsFrame.length);
						splitDataAndCallback(videoInfo);
					}
				} catch (Exception e) {
					// Any exception while parsing drops the buffered bytes, so the next chunk
					// starts afresh.
					e.printStackTrace();
					videoInfo = null;
					currentFrameLength = 0;
				}
			}
			// Walks the buffer packet by packet. Each packet is a 14-byte header, dataLength
			// payload bytes and two trailing bytes, 16 + dataLength in all. Complete packets are
			// dispatched, and an incomplete tail is kept in videoInfo for the next chunk.
			private void splitDataAndCallback(byte[] mAssertionsFrame) {
				
				int i = 0;
				while (i < mAssertionsFrame.length) {
					
					// A whole header remains, so the bytes from i to i+13 can be read.
					if(mAssertionsFrame.length >= i + 14){
						if((mAssertionsFrame[i]&0xff) == 0xfd && (mAssertionsFrame[i + 1]&0xff) == 0xfd 
								&& (mAssertionsFrame[i + 2]&0xff) == 0x0f 
								&& (mAssertionsFrame[i + 3]&0xff) == 0x00){
							//包头14，数据长度在第10~13字节
							int dataLength = FormatUtil.byteToInt(mAssertionsFrame[i + 10],
									mAssertionsFrame[i + 11],
									mAssertionsFrame[i + 12],
									mAssertionsFrame[i + 13]);
							// A negative length clears the buffer and stops parsing this chunk.
							if(dataLength < 0) {
								videoInfo = new byte[0];
								currentFrameLength = 0;
								return;
							}
							// Example: with 100 bytes from i and a dataLength of 90, the packet
							// needs 106 bytes, so the tail is kept. When i is 0 the argument
							// already is videoInfo, so nothing is copied.
							if(dataLength > mAssertionsFrame.length - i - 16) {//断包
								
								if(i != 0){
									byte[] temp = new byte[mAssertionsFrame.length - i];
									System.arraycopy(mAssertionsFrame, i, temp, 0, temp.length);
									videoInfo = null;
									videoInfo = new byte[temp.length];
									System.arraycopy(temp, 0, videoInfo, 0, temp.length);
								}
								currentFrameLength = mAssertionsFrame.length - i;
								return;
							}
							// Maps the channel byte to a 0-based index. For example, 129 becomes 2
							// and then 1, 6 becomes 2 and then 1, and 2 becomes 1.
							int chid = FormatUtil.byteToInt(mAssertionsFrame[i + 14]);
							if(chid>=128){//I
								chid -= 127;
							}  
							if(chid>4){//a
								chid -=4;
							}
							chid = chid-1; 
							//完成包
							if((mAssertionsFrame[i]&0xff) == 0xfd && 
									(mAssertionsFrame[i + 1]&0xff) == 0xfd && 
									(mAssertionsFrame[i + 2]&0xff) == 0x0f && 
									(mAssertionsFrame[i + 3]&0xff) == 0x00 && (mAssertionsFrame[i + 15]&0xff) == 0x03){
								// Type 0x03 payloads start at offset 39 rather than 35, and arg1
								// is the raw channel byte. A byte 16 of 1 or 2 is sent as arg2, 0
								// is sent as 3, and any other value sends nothing.
								doneInfo = Arrays.copyOfRange(mAssertionsFrame, i + 35 + 4, i + dataLength + 14);
								Message msg = new Message();
								msg.what = 6;
								
								msg.arg1 = mAssertionsFrame[i + 14] & 0xff;
								
								msg.obj = doneInfo;
								
								
								if((mAssertionsFrame[i + 16]&0xff) == 1
										|| (mAssertionsFrame[i + 16]&0xff) == 2){
									msg.arg2 = mAssertionsFrame[i + 16]&0xff;
									handler[0].sendMessage(msg);
								}else if((mAssertionsFrame[i + 16]&0xff) == 0){
									msg.arg2 = 3;
									handler[0].sendMessage(msg);
								}
							}else if((mAssertionsFrame[i]&0xff) == 0xfd && 
									(mAssertionsFrame[i + 1]&0xff) == 0xfd && 
									(mAssertionsFrame[i + 2]&0xff) == 0x0f && 
									(mAssertionsFrame[i + 3]&0xff) == 0x00){
								// Only types 0, 1 and 2 with an index from 0 to 3 get here. A
								// packet passes when its sequence at offsets 27 to 30 is exactly
								// one more than the last accepted value for that index, or when it
								// is type 0. For example, after 41, a 42 passes, but a 44
								// following a loss waits for a type-0 packet.
								if(chid >= 0 && chid < lSequence.length && (
										(mAssertionsFrame[i + 15]&0xff) == 0x00 ||
										(mAssertionsFrame[i + 15]&0xff) == 0x01 ||
										(mAssertionsFrame[i + 15]&0xff) == 0x02)){
									//丢包时只接受类型0的包
									if(FormatUtil.byteToLong(mAssertionsFrame[i + 27],
											mAssertionsFrame[i + 28],
											mAssertionsFrame[i + 29],
											mAssertionsFrame[i + 30])
											- lSequence[chid] == 1 || ((mAssertionsFrame[i + 15] & 0xff) == 0)){
										doneInfo = Arrays.copyOfRange(mAssertionsFrame, 
												i + 35, i + dataLength + 14);
										if((mAssertionsFrame[i + 15] & 0xff) == 0){
											// Type 0 payloads are also passed to
											// VideoUtils.getSPSAndPPS before dispatch.
											VideoUtils.getSPSAndPPS(doneInfo);
										}
										Message msg = new Message();
										msg.what = 6;
										// When the channel byte is 128 or more, arg1 carries the
										// 8-byte value at offset 19 divided by 1000 instead of the
										// channel byte.
										if((mAssertionsFrame[i + 14]& 0xff) >= 128){//I
											msg.arg1 = (int) (FormatUtil.byteToLong(Arrays.copyOfRange(mAssertionsFrame, i + 19, i + 19 + 8)) / 1000);
										}else {
											msg.arg1 = mAssertionsFrame[i + 14] & 0xff;
										}
										
										msg.arg2 = 0;
										msg.obj = doneInfo;
										handler[0].sendMessage(msg);
										// Only accepted packets update the stored sequence, so a
										// skipped packet leaves the expected next value unchanged.
										lSequence[chid] = FormatUtil.byteToLong(mAssertionsFrame[i + 27],
														mAssertionsFrame[i + 28],
														mAssertionsFrame[i + 29],
														mAssertionsFrame[i + 30]);
										
									}
								}
							}
							// Headers that match neither branch also reach this line, so unknown
							// packets are skipped by their length.
							i += dataLength + 16;
							continue;
						}
						// With no marker at i, this loop scans forward to the next marker and
						// keeps the buffer from there. If none is found, the whole buffer is
						// discarded.
						while (i < mAssertionsFrame.length) {
							if((mAssertionsFrame[i]&0xff) == 0xfd 
									&& (mAssertionsFrame[i + 1]&0xff) == 0xfd 
									&& (mAssertionsFrame[i + 2]&0xff) == 0x0f 
									&& (mAssertionsFrame[i + 3]&0xff) == 0x00){
								int temp = mAssertionsFrame.length - i;
								byte[] t = new byte[temp];
								System.arraycopy(mAssertionsFrame, i, t, 0, temp);
								videoInfo = null;
								videoInfo = new byte[temp];
								System.arraycopy(t, 0, videoInfo, 0, temp);
								currentFrameLength = temp;
								return;
							}
							i++;
						}
						
						videoInfo = new byte[0];
						currentFrameLength = 0;
						return;
					}
					//剩余不足一个包头
					currentFrameLength = mAssertionsFrame.length;
					if(i != 0){
						byte[] temp = new byte[mAssertionsFrame.length - i];
						System.arraycopy(mAssertionsFrame, i, temp, 0, temp.length);
						videoInfo = null;
						videoInfo = new byte[temp.length];
						System.arraycopy(temp, 0, videoInfo, 0, temp.length);
					}
					currentFrameLength = mAssertionsFrame.length - i;
					break;
				}
				
			}
		});
	}
	
	/**
	 * Sends the text as UTF-8 on the channel's socket, and ignores a channel that has no socket.
	 */
	public synchronized void sendMsg(int flag, String data){
		if(mSocketTCP[flag] == null)
			return;
		try {
			mSocketTCP[flag].sendMsg(data.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Required by OnVideoCallBack and left empty, because parsing is done by the per-socket
	 * callback built in start.
	 */
	@Override
	public void onVideo(byte[] data, int length, int iLen) {
	}
	
	/**
	 * Each handler runs on its channel's HandlerThread. Message 6 carries a payload in obj, with
	 * arg1 and arg2 as set by the parser. The parser sends message 6 only to handler 0, so video
	 * from every channel reaches mCallBack on that one thread.
	 */
	public class VideoHandler extends Handler{
		private byte[] videoInfo,tempInfo,doneInfo;
		private int currentFrameLength = 0;
		private int channel;
		private String data;
		public  long[] lSequence = new long[4];
		public VideoHandler(Looper looper){
			super(looper);
		}
		
		public void setChannelAndData(int index,String data){
			this.channel = index;
			this.data = data;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 1:
				// isPlay is shared by all channels, so message 1 or 7 from any channel, or any
				// closeSocket call, changes it for every channel.
				isPlay = true;
				sendMsg(channel, "/" + data + ";");
				// Schedules message 8 on this same handler ten seconds later.
				sendEmptyMessageDelayed(8, 10000);
				break;
			case 6:
				byte[] video = (byte[]) msg.obj;
				try {
					// Exceptions from the callback are caught so that the looper thread keeps
					// running.
					mCallBack.onVideo(video, msg.arg1, msg.arg2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 7:
				isPlay = false;
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Clears the shared isPlay flag and closes the channel's socket if one exists.
	 */
	public void closeSocket(int channel){
		
		Log.i("mSocketTCP", "" + channel);
		this.isPlay = false;
		if(this.mSocketTCP[channel] != null)
			this.mSocketTCP[channel].closeSocket();
	}
}
