/*
 * Hosts the image-cropping screen. start packs an ExtrasInfo into the intent, and onCreate reads
 * it back and shows a sticker or normal crop fragment in the container view, chosen by the crop
 * mode. When started from an Activity, the caller gets the outcome through onActivityResult under
 * the given request code.
 */
package im.yixin.b.qiye.common.media.picker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.fragment.CropImageForStickerFragment;
import im.yixin.b.qiye.common.media.picker.fragment.CropImageFragment;
import im.yixin.b.qiye.common.media.picker.model.ExtrasInfo;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.qiye.R;

/**
 * 图片裁剪界面
 *
 */
public class CropImageActivity extends TActionBarActivity {

	public static final String EXTRAS_INFO = "EXTRAS_INFO";
	public static void start(Context context, ExtrasInfo extrasInfo, int requestCode){
		Intent intent = new Intent(context, CropImageActivity.class);
		if(extrasInfo != null){
			intent.putExtra(EXTRAS_INFO, extrasInfo);
		}
		// Only an Activity can receive a result, so any other Context gets a plain launch and the
		// requestCode is dropped.
		if(context instanceof Activity){
			((Activity) context).startActivityForResult(intent, requestCode);
		}else{
			context.startActivity(intent);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nim_crop_image_activity);
		
		boolean isRestore = savedInstanceState != null;
		ExtrasInfo extrasInfo = (ExtrasInfo) getIntent().getSerializableExtra(EXTRAS_INFO);
		// Without extras there is nothing to crop, so the screen closes at once.
		if(extrasInfo == null){
			finish();
			return;
		}
		// On restore the fragment manager recreates the existing fragment, so adding another one
		// here would stack a duplicate.
		if(!isRestore){
			TFragment fragement = null;
			switch (extrasInfo.getCropMode()) {
			case Sticker:
				this.setTitle(R.string.picker_image_preview);
				// 改变actionbar背景颜色
				getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.bg_primary_gray));
				fragement = CropImageForStickerFragment.newInstance(extrasInfo);
				break;
			case Normal:
				this.setTitle("");
				fragement = CropImageFragment.newInstance(extrasInfo);
				break;
			}
			fragement.setContainerId(com.sysarix.lib.R.id.container);
			switchContent(fragement);
		}
	}
	
	@Override
	public void onReceiveRemote(Remote remote) {
	}

}
