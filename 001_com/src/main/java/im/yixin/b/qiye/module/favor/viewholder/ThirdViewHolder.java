/*
 * Shows a third-party favorite from an AppAideInfo: its head title and content, or blank text when
 * the attachment is null.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.network.http.res.AppAideInfo;

public class ThirdViewHolder extends BaseViewHolder {
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    protected void inflate() {
        super.inflate();
        tvTitle = findView(R.id.title);
        tvContent = findView(im.yixin.qiye.R.id.content);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        AppAideInfo attachment = getAttach(item);
        // Starting from empty strings means a null attachment clears both views rather than
        // leaving a reused row's old text.
        String title = "";
        String content = "";
        if (attachment != null) {
            title = attachment.getHeadTitle();
            content = attachment.getContent();
        }
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    protected int getResId() {
        return im.yixin.qiye.R.layout.item_third_favor;
    }
}
