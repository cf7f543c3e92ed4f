/*
 * Adapts a list of attachment entries to list rows: BaseListAdapter builds or recycles each row,
 * then getView hands the current holder-event listener to that row's InlineEmailAttachViewHolder.
 * The add-attachment callback passed to the constructor is only stored and read back through
 * getCallback. AttachItem pairs a tag (EMAIL or ADD) with a URL as a plain item value.
 */
package im.yixin.b.qiye.module.work.email;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.work.email.holder.InlineEmailAttachViewHolder;

import java.util.List;

public class EmailAttachAdapter extends BaseListAdapter {

    private InlineEmailAttachViewHolder.HolderEventListener listener;

    public AddAttachmentCallback getCallback() {
        return callback;
    }

    private AddAttachmentCallback callback;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        if (listener != null) {
            // The cast assumes the factory always tags rows with an InlineEmailAttachViewHolder;
            // any other tag type throws ClassCastException. Recycled rows get the listener
            // assigned again on every call, so they pick up a listener set after they were first
            // created.
            InlineEmailAttachViewHolder viewHolder = (InlineEmailAttachViewHolder) convertView.getTag();
            viewHolder.setListener(listener);
        }
        return convertView;
    }

    public EmailAttachAdapter(Context context, List items, ViewHolderFactory viewHolderFactory, AddAttachmentCallback callback) {
        super(context, items, viewHolderFactory);
        this.callback = callback;
    }

    /**
     * Takes effect only for rows bound after this call; rows already on screen keep their old
     * listener until getView runs for them again.
     */
    public void setHolderEventListener(InlineEmailAttachViewHolder.HolderEventListener listener) {
        this.listener = listener;
    }

    /**
     * 回调接口
     */
    public interface AddAttachmentCallback {
        void onAddAttachment();
    }

    //附件类型
    public enum AttachItemTag {
        EMAIL,
        ADD   // 添加
    }

    public static class AttachItem {

        private AttachItemTag tag;
        private String url;

        public AttachItem(AttachItemTag tag, String url) {
            this.tag = tag;
            this.url = url;
        }

        public AttachItemTag getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }
    }
}
