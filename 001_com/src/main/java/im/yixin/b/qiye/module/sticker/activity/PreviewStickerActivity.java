/*
 * Shows a sticker taken from a chat message passed in the Intent, sized to fit a box 110 dp on
 * each side, together with a menu button. The menu always offers forwarding to a contact, and
 * offers adding the sticker to the user's collection only for messages that this account did not
 * send. Forwarding opens the contact selector with request code 1000, and onActivityResult sends
 * the message to the chosen contacts. Adding sends a request kept in fnHttpsTrans; the reply
 * arrives as remote 2077 and is handed to UiHelper only when it matches that request.
 */
package im.yixin.b.qiye.module.sticker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import com.torrelia.im.module.widget.dialog.ListDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.session.extension.EmojiAttachment;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.sticker.helper.StickerHelper;
import im.yixin.b.qiye.module.sticker.helper.UiHelper;
import im.yixin.b.qiye.module.sticker.loader.Loader;
import im.yixin.b.qiye.module.sticker.view.StickerImageView;
import im.yixin.b.qiye.network.http.res.EmojiInfo;
import im.yixin.b.qiye.network.http.trans.AddCollectStickerTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情预览
 */
public class PreviewStickerActivity extends TActionBarActivity {

    /**
     * Intent key for the message; initView reads it back with getSerializableExtra.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";
    private StickerImageView sticker;
    private View btnAction;

    /**
     * Last add-sticker transaction, used to match the 2077 reply.
     */
    private FNHttpsTrans fnHttpsTrans;
    private IMMessage message;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, PreviewStickerActivity.class);
        intent.putExtra(EXTRA_DATA, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_sticker);

        // Views are found before initView, which uses sticker and btnAction.
        findViews();
        installToolbar();

        initView();
    }

    /**
     * Treats the message attachment as an EmojiAttachment and sends its emoji data as a
     * custom-sticker request.
     */
    private void addSticker() {
        LoadingDialog.show(this, getString(R.string.adding_hint), false);
        fnHttpsTrans = StickerHelper.addCustomStickerRequest(this, ((EmojiAttachment) message.getAttachment()).getEmojiInfoData());
    }

    /**
     * The menu is rebuilt on each click; the chosen entry is identified by comparing its label
     * with the same string resources.
     */
    private View.OnClickListener menuClickAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<String> list = new ArrayList<>(2);
            list.add(getString(R.string.tel_con_send_contact));

            if (!isMsgSendByMe()) {
                list.add(getString(R.string.add_to_emoji));
            }

            ListDialog dialog = new ListDialog(PreviewStickerActivity.this, list, new ListDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(int position, String s) {
                    if (TextUtils.equals(s, getString(R.string.tel_con_send_contact))) {
                        dispatchMsgToOther();
                    } else if (TextUtils.equals(s, getString(R.string.add_to_emoji))) {
                        // Direction is checked again before adding, matching the rule used to
                        // build the list.
                        if (!isMsgSendByMe()) {
                            addSticker();
                        }
                    }
                }
            });
            dialog.show();
        }
    };

    private void dispatchMsgToOther() {
        // Request code 1000 is the case handled in onActivityResult.
        ContactsSelector.select(this, ContactsSelector.getTransmitOption(message.getSessionId(), message), 1000);
    }

    private void initView() {
        btnAction.setOnClickListener(menuClickAction);

        // calcDisplaySize returns an array whose first entry is used as width and second as
        // height.
        int maxWidth = DensityUtil.dip2px(110f);
        int maxHeight = DensityUtil.dip2px(110f);

        // The message is set here, and every other method reads it; the menu listener is attached
        // above, but no click can run before onCreate returns.
        message = ((IMMessage) getIntent().getSerializableExtra(EXTRA_DATA));
        EmojiInfo emojiInfoData = ((EmojiAttachment) message.getAttachment()).getEmojiInfoData();

        int[] imageSize = BitmapDecoder2.calcDisplaySize(emojiInfoData.getW(), emojiInfoData.getH(),
                maxWidth, maxHeight);
        ViewGroup.LayoutParams layoutParams = sticker.getLayoutParams();
        layoutParams.width = imageSize[0];
        layoutParams.height = imageSize[1];
        sticker.setLayoutParams(layoutParams);
        Loader.getInstance().load(sticker, false, true, null,
                emojiInfoData.getCategory(), emojiInfoData.getName(), emojiInfoData.getUrl(), emojiInfoData.getSuffix(), true);
    }

    private boolean isMsgSendByMe() {
        // Out marks a message sent by this account.
        return message.getDirect() == MsgDirectionEnum.Out;
    }

    private void findViews() {
        sticker = (StickerImageView) findViewById(R.id.sticker);
        btnAction = findViewById(R.id.btn_action);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote == null) {
            return;
        }
        if (remote.what == 2077) {
            AddCollectStickerTrans trans = (AddCollectStickerTrans) remote.getObject();
            // Replies to other transactions are ignored.
            if (trans.same(fnHttpsTrans)) {
                UiHelper.processAddResult(this, trans);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed contact selection sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1000:
                if (data != null) {
                    // The selection result in data names the recipients, and the previewed message
                    // is the one sent.
                    MessageSender.send(this, data, message, null);
                }
                break;
            default:
                break;
        }
    }
}
