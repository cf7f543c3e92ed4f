/*
 * Shows a favorited file: after the base header it shows an icon chosen from the file's display
 * name, the name itself, and the size formatted to two decimals.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.module.file.FileIconUtil;
import im.yixin.qiye.R;

public class FileViewHolder extends BaseViewHolder {
    private ImageView ivFileIcon;
    private TextView ivFileName;
    private TextView ivFileSize;

    @Override
    protected void inflate() {
        super.inflate();
        ivFileIcon = findView(R.id.icon_file);
        ivFileName = findView(R.id.file_name);
        ivFileSize = findView(R.id.file_size);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        FileAttachment attachment = getAttach(item);
        String filePath = attachment.getPath();
        // The icon is picked from the display name, so whatever extension that name carries
        // decides the icon, not the stored path.
        ivFileIcon.setImageResource(FileIconUtil.getIconResId(attachment.getDisplayName()));
        ivFileName.setText(attachment.getDisplayName());
        ivFileSize.setText(FileUtil.formatSizeTwoDecimals(attachment.getSize()));
    }

    @Override
    protected int getResId() {
        return R.layout.item_file_favor;
    }
}
