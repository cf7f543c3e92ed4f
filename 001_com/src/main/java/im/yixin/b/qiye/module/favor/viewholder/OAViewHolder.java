/*
 * Shows a favorited assistant card: its head title and title, both cleared when the attachment is
 * missing.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.widget.TextView;

import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.qiye.R;

public class OAViewHolder extends BaseViewHolder {
    private TextView tvHead;
    private TextView tvTitle;

    @Override
    protected void inflate() {
        super.inflate();
        tvHead = findView(R.id.name);
        tvTitle = findView(com.sysarix.lib.R.id.title);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        AppAideInfo attachment = getAttach(item);
        // Clearing both fields for a null attachment keeps a reused row from showing the previous
        // item's text.
        if (attachment != null) {
            tvHead.setText(attachment.getHeadTitle());
            tvTitle.setText(attachment.getTitle());
        } else {
            tvHead.setText("");
            tvTitle.setText("");
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_oa_favor;
    }
}
