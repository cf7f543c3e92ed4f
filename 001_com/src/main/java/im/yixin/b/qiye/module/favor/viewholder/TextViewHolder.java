/*
 * Shows a favorited text message, with emoji expressions rendered and links marked inside the
 * content.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.text.SpannableString;
import android.widget.TextView;

import im.yixin.b.qiye.common.util.TextLinkUtil;
import im.yixin.b.qiye.module.favor.model.TextAttach;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import im.yixin.qiye.R;

public class TextViewHolder extends BaseViewHolder {
    private TextView tvContent;

    @Override
    protected void inflate() {
        super.inflate();
        tvContent = findView(R.id.content);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        TextAttach attachment = getAttach(item);
        String text = attachment.getMsg();
        // The order matters: emoji spans are built first and links are then added onto that same
        // SpannableString, so the text that is finally set carries both.
        SpannableString msgContent = MoonUtil.identifyFaceExpression(context, tvContent, text, 0);
        msgContent = TextLinkUtil.addLinks(context, msgContent);// 内容里面的link
        tvContent.setText(msgContent);

    }

    @Override
    protected int getResId() {
        return R.layout.item_text_favor;
    }
}
