package im.yixin.b.qiye.module.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.util.PermissionUtil;
import im.yixin.b.qiye.module.session.helper.ImageSendHelper;
import im.yixin.qiye.R;

/**
 * The input panel's camera action: takes a picture (once the camera may be used; the chat's permission request 3
 * comes back here) and sends it as a picture message.
 */
public class TakePhotoAction extends BaseAction {

    private static final int REQUEST_CAMERA = 2;

    public TakePhotoAction() {
        super(R.drawable.message_action_camera_selector, R.string.input_panel_camera);
    }

    @Override
    public void onClick() {
        if (!PermissionUtil.requestPermission(getActivity(), Manifest.permission.CAMERA, 3)) {
            take();
        }
    }

    private void take() {
        ImagePicker.takeFromCamera(getActivity(), makeRequestCode(REQUEST_CAMERA), new ImagePicker.ImagePickerOption());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtil.checkResult(getActivity(), permissions, grantResults, getActivity().getString(R.string.permission_settings_title))) {
            take();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            ImageSendHelper.handleImagePickResult(data, new ImageSendHelper.ImageSendCallback() {
                @Override
                public void sendImage(File file, boolean isOrigin, String pathNet) {
                    sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file));
                }
            });
        }
    }
}
