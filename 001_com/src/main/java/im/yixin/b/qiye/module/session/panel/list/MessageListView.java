package im.yixin.b.qiye.module.session.panel.list;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.audio.AudioPlayer;
import im.yixin.b.qiye.module.session.panel.SessionContext;
import im.yixin.qiye.R;

/**
 * The chat's message list (written from MessageFragment, its user): the session's messages from the IM SDK, oldest
 * first, one row each (sender and text; a tap on a voice message plays it), over the chat's background. State 1 shows
 * the session's latest messages, state 2 the messages from an anchor on (MessageFragment.showMessage); a notice line
 * and the ear tip sit over it.
 */
public class MessageListView {
    private static final int LOAD_COUNT = 20;

    public SessionContext sessionContext;
    public final ImageView backgroundView;
    public final EarTipHolder earTipHolder;
    public int state = 1;
    /** Gives the list its default background once it is laid out (the chat's customization set none). */
    public final ViewTreeObserver.OnGlobalLayoutListener defaultBackgroundListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            backgroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            backgroundView.setBackgroundResource(R.color.message_list_background);
        }
    };

    protected final ListView listView;
    private final TextView noticeView;
    private final List<IMMessage> items = new ArrayList<>();
    private final ArrayAdapter<IMMessage> adapter;
    private boolean showFromTop;

    public MessageListView(SessionContext sessionContext, View rootView, IMMessage anchor, boolean fromAnchor, boolean showFromTop) {
        backgroundView = (ImageView) rootView.findViewById(R.id.message_activity_background);
        noticeView = (TextView) rootView.findViewById(R.id.message_notice);
        earTipHolder = new EarTipHolder(rootView);
        listView = (ListView) rootView.findViewById(R.id.messageListView);
        adapter = new ArrayAdapter<IMMessage>(rootView.getContext(), R.layout.nim_message_item, R.id.message_item_text, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.message_item_text)).setText(describe(getItem(position)));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IMMessage message = items.get(position);
                if (message.getAttachment() instanceof AudioAttachment) {
                    AudioPlayer.InstanceHolder.INSTANCE.play(((AudioAttachment) message.getAttachment()).getPath(), message.getUuid(), null);
                }
            }
        });
        this.showFromTop = showFromTop;
        resetContext(sessionContext, anchor, fromAnchor);
    }

    /** Points the list at a session and loads it: from the anchor on when fromAnchor, else its latest messages. */
    public void resetContext(SessionContext sessionContext, IMMessage anchor, boolean fromAnchor) {
        this.sessionContext = sessionContext;
        IMMessage from = fromAnchor && anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(sessionContext.account, sessionContext.sessionType, System.currentTimeMillis());
        final boolean top = fromAnchor && showFromTop;
        NIMClient.getService(MsgService.class).queryMessageListEx(from, fromAnchor ? QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        items.clear();
                        if (result != null) {
                            items.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        if (top) {
                            listView.setSelection(0);
                        } else {
                            scrollToBottom();
                        }
                    }
                });
    }

    private static String describe(IMMessage message) {
        String sender = TextUtils.isEmpty(message.getFromNick()) ? message.getFromAccount() : message.getFromNick();
        String content = message.getMsgType() == MsgTypeEnum.text ? message.getContent() : "[" + message.getMsgType() + "]";
        return sender + ": " + content;
    }

    private boolean isOfSession(IMMessage message) {
        return TextUtils.equals(message.getSessionId(), sessionContext.account) && message.getSessionType() == sessionContext.sessionType;
    }

    public void addMessages(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            if (isOfSession(message)) {
                items.add(message);
            }
        }
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void addMessage(IMMessage message) {
        List<IMMessage> messages = new ArrayList<>(1);
        messages.add(message);
        addMessages(messages);
    }

    public void updateMessage(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(message)) {
                items.set(i, message);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void showNotice(String notice) {
        noticeView.setText(notice);
        noticeView.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
    }

    public void stopAudio() {
        AudioPlayer.InstanceHolder.INSTANCE.release();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /** A message the app announces (Remote's object) that belongs to this session is shown as it is now. */
    public void onRemote(Remote remote) {
        if (remote.getObject() instanceof IMMessage && isOfSession((IMMessage) remote.getObject())) {
            updateMessage((IMMessage) remote.getObject());
        }
    }

    public void release() {
        stopAudio();
        earTipHolder.handler.removeCallbacks(earTipHolder.hideRunnable);
    }

    /** Back from the messages around an anchor goes to the session's latest ones. */
    public boolean onBackPressed() {
        if (state != 2) {
            return false;
        }
        state = 1;
        resetContext(sessionContext, null, false);
        return true;
    }

    /** The list opens no screen of its own: nothing to take from a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPanelExpanded() {
        scrollToBottom();
    }

    public void refreshReceipts() {
        adapter.notifyDataSetChanged();
    }

    public void refreshMessages() {
        adapter.notifyDataSetChanged();
    }

    public void resetList() {
        resetContext(sessionContext, null, false);
    }

    public void scrollToBottom() {
        listView.setSelection(Math.max(0, adapter.getCount() - 1));
    }

    /** The chat's background picture, decoded no larger than the list. */
    public Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = Math.max(1, backgroundView.getWidth());
        options.inSampleSize = Math.max(1, options.outWidth / width);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
