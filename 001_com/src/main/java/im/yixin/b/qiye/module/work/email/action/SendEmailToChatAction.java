/*
 * Shares the rendered email page as an image into chats. excute hides page elements for the
 * capture through a script call, opens the contact selector and saves itself, so the selection
 * comes back to onActivityResult. On a confirmed selection, the whole web view picture is drawn
 * into a bitmap, written as a JPEG at quality 60 under a generated name in the image directory,
 * and sent to each chosen target. The hidden elements are shown again after a cancelled selection,
 * after a failed file open and after sending.
 */
package im.yixin.b.qiye.module.work.email.action;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.webkit.WebView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.app.qiye.common.util.file.FileNameUtil;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.session.helper.ImageSendHelper;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.webview.action.JsActionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SendEmailToChatAction extends JsAction {

    public SendEmailToChatAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        ((WebView) mFragment.getWebView()).loadUrl("javascript:hideElementWhenCapture()");
        // Stored on the action before saveAction, so the saved action's code matches the selector
        // request.
        requsetCode = 11;
        ContactsSelector.select(mActivity, ContactsSelector.getTransmitOption("", ""), requsetCode);
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requsetCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Called before getDataIds and getDataTypes, whose two lists are then read together by
            // index.
            SelectorHelper.getData();
            List<String> targetList = SelectorHelper.getDataIds();
            List<Integer> typeList = SelectorHelper.getDataTypes();
            File file = new File(StorageUtil.getImageDir() + File.separator +
                                         FileNameUtil.generateName() + ".jpg");
            // Creates an empty file up front; a failure here is only logged.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Picture picture = ((WebView) mFragment.getWebView()).capturePicture();
            int width = picture.getWidth();
            int height = picture.getHeight();
            // Guards Bitmap.createBitmap, which throws for a zero width or height.
            if (width > 0 && height > 0) {
                // RGB_565 uses 2 bytes per pixel, so a 1080 x 5000 page takes about 10.8 MB, half
                // of what ARGB_8888 would need.
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                picture.draw(new Canvas(bmp));
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ((WebView) mFragment.getWebView()).loadUrl("javascript:showElementWhenCaptureBack()");
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            for (int i = 0; i < targetList.size(); i++) {
                SessionTypeEnum sessionType = null;
                // Type 1 maps to a one-to-one session and type 2 to a team session; any other
                // value leaves sessionType null.
                if (1 == typeList.get(i)) {
                    sessionType = SessionTypeEnum.P2P;
                } else if (2 == typeList.get(i)) {
                    sessionType = SessionTypeEnum.Team;
                }
                ImageSendHelper.sendImage(mActivity, file.getAbsolutePath(), targetList.get(i), sessionType);
            }
        }
        ((WebView) mFragment.getWebView()).loadUrl("javascript:showElementWhenCaptureBack()");
    }

}
