package im.yixin.b.qiye.module.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.module.session.actions.BaseAction;

/**
 * How a chat screen is set up, handed to it in its intent: the action bar's option buttons, the input panel's extra
 * actions, whether stickers are offered and how a sticker is sent, the list's background, and the chat's handling of
 * results of the screens it opened.
 */
public class SessionCustomization implements Serializable {

    /** An icon on the chat's action bar; a tap calls onClick with the chat's session id. */
    public abstract static class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }

    public List<OptionsButton> buttons;

    public ArrayList<BaseAction> actions;

    public boolean withSticker;

    public String backgroundUri;

    public int backgroundColor;

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
