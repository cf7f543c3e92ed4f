/*
 * Lets JavaScript pick or take a picture with ImagePicker and get the result back as file paths or
 * as Base64 text. jumpCamera stores the callback and marks the module as V2. It asks for CAMERA if
 * needed, and otherwise launches a single-image picker. onActivityResult receives the picker
 * result. For a gallery pick (the "from_local" extra), it hands off to onPickedLocal, which reads
 * the choice from SelectedPhotoStore. For a photo taken with the camera, it compresses the file
 * itself. The isV2 flag chooses the reply format. The only write to it in this class sets it to
 * true, so after any jumpCamera call, paths are returned.
 */
package com.torrelia.im.reactnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrelia.im.R;
import com.torrelia.im.utils.FileCopier;
import com.torrelia.im.utils.FileEncoder;
import com.torrelia.im.utils.compress.ImageCompressor;
import com.torrelia.im.utils.compress.PathFilter;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;

import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.ImagePicker.ImagePickerOption;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照相机调用模块
 */
public class KYECameraModule extends ReactContextBaseJavaModule implements ActivityEventListener {
	/**
	 * Used for both the width and the height passed to the picker.
	 */
	private static final int PORTRAIT_IMAGE_WIDTH = 720;
	private ReactApplicationContext mContext;
	private Callback mCameraCallback;
	/**
	 * Must match the check in onActivityResult so that only this module's picker results are
	 * handled.
	 */
	private static final int REQUEST_CODE = 0x00011111;
	/**
	 * Starts false and becomes true once jumpCamera runs. Nothing in this class resets it.
	 */
	private boolean isV2 = false;
	private String TAG = "KYECameraModule";

	public KYECameraModule(ReactApplicationContext reactContext) {
		super(reactContext);
		mContext = reactContext;
		mContext.addActivityEventListener(this);
	}

	/**
	 * 跳转到相机
	 */
	@ReactMethod
	public void jumpCamera(Callback callback) {
		isV2 = true;
		this.mCameraCallback = callback;
		Activity activity = this.mContext.getCurrentActivity();
		// Without the camera permission, only the request is made (code 101). No picker opens and
		// the callback is not invoked.
		if (!EasyPermissions.hasPermissions(this.mContext, Manifest.permission.CAMERA)) {
			//还没有授权
			EasyPermissions.requestPermissions(activity, "请检查相机权限是否打开", 101, new String[]{Manifest.permission.CAMERA});
		}else {
			ImagePickerOption optionV2 = new ImagePickerOption();
			optionV2.titleResId = R.string.imagePickTitle;
			optionV2.allowMultiple = false;
			optionV2.maxCount = 1;
			optionV2.showCameraEntry = false;
			optionV2.confirmText = "确定";
			optionV2.width = PORTRAIT_IMAGE_WIDTH;
			optionV2.height = PORTRAIT_IMAGE_WIDTH;
			ImagePicker.launch(activity, REQUEST_CODE, optionV2);
		}

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			boolean isHasLocal = data.getBooleanExtra("from_local", false);
			if (isHasLocal) {
				//从相册选取
				onPickedLocal(activity, data);
				return;
			}
			//拍照
			String file_path = data.getStringExtra("file_path");
			try {

				ImageCompressor.Builder builder = ImageCompressor.with(activity);
				// The filter rejects empty paths, so if file_path is missing, files comes back
				// empty and the callback is not invoked.
				builder.filter = new PathFilter() {
					@Override
					public boolean accept(String path) {
						return !TextUtils.isEmpty(path);
					}
				};
				List<File> files = builder.load(file_path).build();
				if (files != null && files.size() > 0) {
					File file = files.get(0);
					String base64String = FileEncoder.encode(file.getAbsolutePath());
					if (!isV2) {
						mCameraCallback.invoke(base64String);
					} else {
						String storePath;
						// Here the copy name is the cache directory path, a separator, the
						// timestamp and a .png extension.
						if (StringUtils.needsCopy(file.getAbsolutePath())) {
							storePath = activity.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
							boolean copySuccess = FileCopier.copy(file.getAbsolutePath(), storePath);
							if (copySuccess) {
								mCameraCallback.invoke(storePath);
							}
						} else {
							mCameraCallback.invoke(file.getAbsolutePath());
						}
					}

				}

			} catch (Exception e) {
				// Compression, encoding or copy errors are only printed; the callback gets no
				// reply.
				e.printStackTrace();
			}


		}
	}

	/**
	 * 从相册中选择
	 */
	private void onPickedLocal(final Activity activity, final Intent data) {
		try {
			// The chosen photos come from SelectedPhotoStore rather than from the result intent.
			// An empty or null selection leads to no reply.
			List<PhotoInfo> selectedPhotos = SelectedPhotoStore.getSelectedPhotos();
			StringBuffer sb = new StringBuffer();
			StringBuffer storePath = new StringBuffer();
			if (selectedPhotos != null && selectedPhotos.size() > 0) {
				//整理数据
				try {
					List<String> mChoicePathList = new ArrayList<>();
					for (PhotoInfo photoInfo : selectedPhotos) {
						mChoicePathList.add(photoInfo.getAbsolutePath());
					}
					ImageCompressor.Builder builder = ImageCompressor.with(activity);
					builder.filter = new PathFilter() {
						@Override
						public boolean accept(String path) {
							return !TextUtils.isEmpty(path);
						}
					};
					List<File> files = builder.load(mChoicePathList).build();

					// The results are joined with commas. For example, three compressed files in
					// V2 mode give "p0,p1,p2". A failed copy is skipped without leaving an empty
					// entry between commas.
					for (int i = 0; i < files.size(); i++) {
						File file = files.get(i);
						LogUtil.log(TAG, file.getAbsolutePath());
						if (isV2) {
							if (StringUtils.needsCopy(file.getAbsolutePath())) {
								// Each copy is named by millisecond timestamp and index with a
								// .png extension.
								String temp = activity.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "_" + i + ".png";
								boolean copySuccess = FileCopier.copy(file.getAbsolutePath(), temp);
								if (copySuccess) {
									// A comma is added only between appended entries.
									if (storePath.length() > 0) {
										storePath.append(",");
									}
									storePath.append(temp);
								}
							} else {
								if (storePath.length() > 0) {
									storePath.append(",");
								}
								storePath.append(file.getAbsolutePath());
							}
						} else {
							String base64 = FileEncoder.encode(file.getAbsolutePath());
							sb.append(base64);
							// In Base64 mode, the comma depends on the index, so a comma is added
							// after every entry except the last.
							if (i < files.size() - 1) {
								sb.append(",");
							}
						}

					}
					if (!isV2) {
						mCameraCallback.invoke(sb.toString());
					} else {
						mCameraCallback.invoke(storePath.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A failure while building the list answers with an empty string. Failures
					// outside this block are swallowed, and no reply is sent.
					mCameraCallback.invoke("");
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public String getName() {
		// JavaScript looks the module up under this name.
		return "KYECameraModule";
	}

	@Override
	public void onNewIntent(Intent intent) {

	}
}
