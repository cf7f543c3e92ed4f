/*
 * Shows a preview of a favorited bundle of merged messages: up to two of the bundled messages,
 * each as a sender-and-summary row inflated into a container. refresh empties the container before
 * anything else, so a reused row never keeps rows from an earlier item.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.session.helper.MergeMsgHelper;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import im.yixin.b.qiye.network.http.res.MergeMsg;
import im.yixin.b.qiye.network.http.res.MergeMsgsInfo;
import im.yixin.qiye.R;

import java.util.List;

public class MergeMsgViewHolder extends BaseViewHolder {

    private LinearLayout mContentContainer;

    @Override
    protected void inflate() {
        super.inflate();
        mContentContainer = findView(R.id.content_container);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        // Must run before the empty check, or an empty bundle would still display the previous
        // item's rows.
        mContentContainer.removeAllViews();
        MergeMsgsInfo mergeMsgsInfo = getAttach(item);
        if (mergeMsgsInfo.getData() == null || mergeMsgsInfo.getData()
                .isEmpty()) {
            return;
        }
        List<MergeMsg> mergeMsgs = mergeMsgsInfo.getData();
        // Caps the preview at two rows: a bundle of 5 shows 2, and a bundle of 1 shows 1.
        int max = mergeMsgs.size() > 2 ? 2 : mergeMsgs.size();// 目前先展示两条消息
        for (int i = 0; i < max; i++) {
            // Passing the container as parent with attachToRoot false gives the view
            // LinearLayout.LayoutParams, which the cast below relies on, without adding the view
            // yet.
            View contentView = LayoutInflater.from(context)
                    .inflate(R.layout.favor_item_merge, mContentContainer, false);
            fillData(contentView, mergeMsgs.get(i));
            // Only rows after the first get a 14dp top margin, so the gap falls between rows and
            // not above the first one.
            if (i != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.topMargin = DensityUtil.dipToPx(14);
                contentView.setLayoutParams(params);
            }
            mContentContainer.addView(contentView);
        }
    }

    /**
     * Fills one preview row: the key shows getNa() followed by a colon, and the value shows the
     * helper's summary with emoji expressions rendered. An empty summary leaves the value blank.
     */
    private void fillData(View view, MergeMsg msg) {

        TextView key = (TextView) view.findViewById(R.id.key);
        key.setText(msg.getNa()+":");
        TextView value = (TextView) view.findViewById(R.id.value);
        String content = MergeMsgHelper.getSummary(msg);
        if (!TextUtils.isEmpty(content)) {
            MoonUtil.identifyFaceExpression(context, value, content, 0);
        } else
            value.setText("");


    }

    @Override
    protected int getResId() {
        return R.layout.item_merge_msg;
    }
}
