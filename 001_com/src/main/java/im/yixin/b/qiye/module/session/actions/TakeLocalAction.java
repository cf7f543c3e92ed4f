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
 * The input panel's album action: picks up to nine pictures from the device (once storage may be read; the chat's
 * permission request 2 comes back here) and sends each as a picture message.
 */
public class TakeLocalAction extends BaseAction {

    private static final int REQUEST_PICK = 1;

    public TakeLocalAction() {
        super(R.drawable.message_action_album_selector, R.string.input_panel_album);
    }

    @Override
    public void onClick() {
        if (!PermissionUtil.requestPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 2)) {
            pick();
        }
    }

    private void pick() {
        ImagePicker.ImagePickerOption option = new ImagePicker.ImagePickerOption();
        option.multiSelectMode = true;
        ImagePicker.pickFromLocal(getActivity(), makeRequestCode(REQUEST_PICK), option);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtil.checkResult(getActivity(), permissions, grantResults, getActivity().getString(R.string.permission_settings_title))) {
            pick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            ImageSendHelper.handleImagePickResult(data, new ImageSendHelper.ImageSendCallback() {
                @Override
                public void sendImage(File file, boolean isOrigin, String pathNet) {
                    sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file));
                }
            });
        }
    }
}
