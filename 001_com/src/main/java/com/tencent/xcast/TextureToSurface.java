/*
 * Draws input GL textures onto an Android Surface, with all EGL work running on a dedicated
 * handler thread. The constructor starts that thread, queues setup and blocks until setup signals
 * the shared lock. The updateInputTexture overloads record the sizes and timestamp on the caller's
 * thread, then queue a draw message that carries copies of them. release queues teardown and stops
 * the thread once pending messages have run.
 */
package com.tencent.xcast;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.tencent.avlab.sdk.Platform;
import com.tencent.avlab.sdk.XcastVariant;

public class TextureToSurface {
	
	/**
	 * Message codes the handler switches on; each maps to one private EGL-thread method.
	 */
	private final static int INTERNAL_CMD_SETUP = 0;
	private final static int INTERNAL_CMD_DESTROY = 1;
	private final static int INTERNAL_CMD_UPDATE = 2;

	private TextureDrawer mTextureDrawer = null;
	private Surface mTargetSurface;
	private boolean mIsInputOES;
	
	/**
	 * Monitor shared by the constructor, which waits on it, and setupEGL, which notifies it when
	 * setup has finished.
	 */
	private Object[] mLock = new Object[] {};
	private Handler mEGLHandler = null;
	private HandlerThread mEGLThread = null;
	/**
	 * Last sizes seen by updateInputTexture, kept so the ratio check and its log run only when the
	 * sizes change.
	 */
	private int mInputWidth = 0;
	private int mInputHeight = 0;
	private int mOutputWidth = 0;
	private int mOutputHeight = 0;
	private int mPaddingX = 0;
	private int mPaddingY = 0;
	/**
	 * Zero means no timestamp; updateTexture uses it to pick the drawTexture overload.
	 */
	private long mTimestampNS = 0;
	
	public TextureToSurface(boolean isInputOES, Surface surface) {
		mTargetSurface = surface;
		mIsInputOES = isInputOES;
		
		mTextureDrawer = new TextureDrawer();
		
		mEGLThread = new HandlerThread("EGL-Thread");
		mEGLThread.start();
		// The handler runs on the EGL thread, so setup, drawing and destroy all happen on one
		// thread, in the order they were sent.
		mEGLHandler = new Handler(mEGLThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case INTERNAL_CMD_SETUP:
					TextureToSurface.this.setupEGL();
					break;
				case INTERNAL_CMD_DESTROY:
					TextureToSurface.this.destroyEGL();
					break;
				case INTERNAL_CMD_UPDATE:
					long[] frame = (long[]) msg.obj;
					// The sizes travel as longs in the array and are cast back to int here; index
					// 4 is the timestamp.
					TextureToSurface.this.updateTexture(msg.arg1, (int) frame[0], (int) frame[1], (int) frame[2], (int) frame[3], frame[4]);
					break;
				}
			}
		};
		
		// wait up to 2 seconds for the EGL thread to finish setup; setup is requested inside the
		// lock so its notify cannot come before the wait
		synchronized (mLock) {
			mEGLHandler.sendEmptyMessage(INTERNAL_CMD_SETUP);
			try {
				mLock.wait(2000);
			} catch (InterruptedException e) {
				
			}	
		}
	}
	
	private void setupEGL() {		
		// A failed setup is only logged, and the notify below still runs, so the constructor is
		// released either way.
		if (!mTextureDrawer.setup(mIsInputOES, mTargetSurface)) {
			Platform.logError("create native egl failed");
		}
		
		synchronized (mLock) {
			mLock.notifyAll();
		}
	}

	private void destroyEGL() {
		if (mTextureDrawer != null) {
			mTextureDrawer.destroy();
			mTextureDrawer = null;
		}
	}
	
	/**
	 * Sizes and timestamp are copied into each queued message, so a draw always uses the values
	 * of its own call. Example: 1280x720 into 640x360 passes the ratio check, since
	 * 1280*360 == 640*720.
	 */
	public void updateInputTexture(int texture, int inputWidth, int inputHeight, int outputWidth, int outputHeight) {
		if (mInputWidth != inputWidth || mInputHeight != inputHeight || mOutputWidth != outputWidth || mOutputHeight != outputHeight) {
			mInputWidth = inputWidth;
			mInputHeight = inputHeight;
			mOutputWidth = outputWidth;
			mOutputHeight = outputHeight;
			// Cross-multiplying avoids integer-division rounding. For example, 1920x1080 into
			// 640x480 gives 921600 against 691200, so a mismatch is logged.
			if (inputWidth*outputHeight != outputWidth*inputHeight) {
				Platform.logInfo(String.format("Ratio not match %dx%d->%dx%d", mInputWidth, mInputHeight, mOutputWidth, mOutputHeight));
			}
		}
		
		Message msg = mEGLHandler.obtainMessage(INTERNAL_CMD_UPDATE);
		msg.arg1 = texture;
		// A long array is used because the timestamp does not fit in the message's int fields.
		msg.obj = new long[] {inputWidth, inputHeight, outputWidth, outputHeight, mTimestampNS};
		mEGLHandler.sendMessage(msg);
	}
	
	/**
	 * The timestamp is stored, so this draw and later calls without a timestamp use it.
	 */
	public void updateInputTexture(int texture, int inputWidth, int inputHeight, int outputWidth, int outputHeight, long timestampNS) {
		mTimestampNS = timestampNS;
		updateInputTexture(texture, inputWidth, inputHeight, outputWidth, outputHeight);
	}
	
	/**
	 * The padding is stored together with the timestamp before the draw is queued.
	 */
	public void updateInputTexture(int texture, int inputWidth, int inputHeight, int paddingX, int paddingY, int outputWidth, int outputHeight, long timestampNS) {
		mTimestampNS = timestampNS;
		mPaddingX = paddingX;
		mPaddingY = paddingY;
		updateInputTexture(texture, inputWidth, inputHeight, outputWidth, outputHeight);
	}
	
	private void updateTexture(int texture, int inputWidth, int inputHeight, int outputWidth, int outputHeight, long timestampNS) {
		// A zero timestamp selects the drawTexture overload that takes no timestamp.
		if (timestampNS != 0) {
			mTextureDrawer.drawTexture(texture, 0, inputWidth, inputHeight, outputWidth, outputHeight, false, timestampNS);
		} else {
			mTextureDrawer.drawTexture(texture, 0, inputWidth, inputHeight, outputWidth, outputHeight, false);
		}
	}
	private void updateTexture2(int texture) {
		XcastVariant mFilterVariant = new XcastVariant();
		mFilterVariant.set("in_w", mInputWidth);
		mFilterVariant.set("in_h", mInputHeight);
		mFilterVariant.set("out_w", mOutputWidth);
		mFilterVariant.set("out_h", mOutputHeight);
		
		if (mTimestampNS > 0) {
			mFilterVariant.set("ts", mTimestampNS);
		}
		if (mPaddingX != 0) {
			mFilterVariant.set("pad_x", mPaddingX);
		}
		if (mPaddingY != 0) {
			mFilterVariant.set("pad_y", mPaddingY);
		}
		
		mTextureDrawer.drawTexture(texture, mFilterVariant);
	}
	
	public void release() {
		if (mEGLHandler != null) {
			mEGLHandler.sendEmptyMessage(INTERNAL_CMD_DESTROY);
		}
		if (mEGLThread != null) {
			// quitSafely lets already-queued messages run first, so the destroy sent above still
			// executes on the EGL thread.
			mEGLThread.quitSafely();
		}
	}
}
