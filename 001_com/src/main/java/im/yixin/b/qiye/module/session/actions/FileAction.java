/*
 * Lets the user pick a file and sends it as a file message in the current session. onClick opens
 * the file browser with makeRequestCode(3). The chosen path comes back in onActivityResult under
 * request code 3 as the EXTRA_DATA_PATH extra.
 */
package im.yixin.b.qiye.module.session.actions;

import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.module.file.browser.FileBrowserActivity;
import im.yixin.qiye.R;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector,
                R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3:
                String path = data.getStringExtra("EXTRA_DATA_PATH");
                File file = new File(path);
                // The file's own name is used as the message's display name.
                IMMessage msg = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
                sendMessage(msg);
                break;
        }
    }
}
