/*
 * Opens the gallery preview for one image in a rich-text message, taken either from a live
 * ImMessage or from a collected CollectModel. Each constructor sets one of msg or collectModel and
 * leaves the other null. onClick drops clicks that have no context, repeated taps and negative
 * indexes. It then picks the source message: the wrapped ImMessage, a stored message fetched by
 * id, or a message rebuilt from the collected content. Every exit path reports the click to
 * ClickTracker.
 */
package com.sysarix.kuasheng.im.ui.collect.listenner;

import android.content.Context;
import android.view.View;

import com.sysarix.kimlib.sdk.listener.Callback;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.kit.ext.CommonHelper;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class RicheTextImageClickListener implements View.OnClickListener {

    private Context context;
    private CollectModel collectModel;
    private ImMessage msg;
    private List<RichTextImageItem> richImageList;
    private int imageIndex;

    public RicheTextImageClickListener(Context context, CollectModel collectModel, List<RichTextImageItem> richImageList, int imageIndex) {
        this.context = context;
        this.collectModel = collectModel;
        this.richImageList = richImageList;
        this.imageIndex = imageIndex;
    }

    public RicheTextImageClickListener(Context context, ImMessage msg, List<RichTextImageItem> richImageList, int imageIndex) {
        this.context = context;
        this.msg = msg;
        this.richImageList = richImageList;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(final View view) {
        if (context == null) {
            ClickTracker.trackViewOnClick(view);
            return;
        }
        // A second tap on the same view within 600 ms is dropped, so the preview opens only once.
        if (ViewClickUtil.isFastDoubleClick(view, 600L)) {
            ClickTracker.trackViewOnClick(view);
            return;
        }
        //图片不合法
        if (imageIndex < 0) {
            ClickTracker.trackViewOnClick(view);
            return;
        }
        // The list is only checked for being non-empty; it is not passed on, and imageIndex alone
        // picks the image in the preview.
        if (richImageList != null && !richImageList.isEmpty()) {
            if (msg != null || collectModel == null) {
                MessageGalleryHelper.INSTANCE.startImagePreviewByRich(context, msg.getMessage(), imageIndex, view);
                ClickTracker.trackViewOnClick(view);
                return;
            }

            // A collected item that carries a message id is looked up through findMessages, using
            // its session id, its session type, the logged-in user and a one-element id array.
            Long msgId = CollectUtils.getCollectModeContent(collectModel).getMsgId();
            if (null != msgId) {
                ImSdkManager.getInstance().findMessages(CollectUtils.getCollectMsgSessionId(collectModel),
                        CollectUtils.getCollectModeContent(collectModel).getSessionType(),
                        ImSdkManager.INSTANCE.getLoginUserId(),
                        new long[]{msgId}, new Callback<List<Message>>() {
                            @Override
                            public void onError(int i, String s) {
                                // A failed lookup is only logged, and no preview opens.
                                KyLog.et("RicheText", "onError: " + i + "  error = " + s);
                            }

                            @Override
                            public void onSuccess(List<Message> messageList) {
                                KyLog.et("RicheText", "onSuccess: " + messageList);
                                if (CommonHelper.notEmpty(messageList)) {
                                    // Only the first returned message is used. The preview starts
                                    // inside the callback, which may run after onClick has already
                                    // returned and tracked the click.
                                    Message msg = messageList.get(0);
                                    MessageGalleryHelper.INSTANCE.startImagePreviewByRich(context, msg, imageIndex, view);
                                }
                            }
                        });


            } else {
                // Without a message id, a Message is built from the collected type and content by
                // createMessage, with 1 as the second argument; any exception is printed and the
                // preview is skipped.
                try {
                    Message message = ImSdkManager.getInstance().createMessage(PluginService.getService(IUserService.class).getImUserId(),
                            1, CollectUtils.getCollectMsgType(collectModel), CollectUtils.getCollectMsgContent(collectModel));
                    MessageGalleryHelper.INSTANCE.startImagePreviewByRich(context, message, imageIndex, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ClickTracker.trackViewOnClick(view);
    }
}
