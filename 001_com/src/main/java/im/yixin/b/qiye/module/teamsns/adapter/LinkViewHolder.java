/*
 * Binds a shared link's title into an item view. The constructor stores the root view, finds the
 * image and title views and hides the image at once. refresh then sets the title text and shows
 * the title only when it is non-empty.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.qiye.R;

public class LinkViewHolder {

    public ImageView getImage() {
        return mImage;
    }

    public TextView getTitle() {
        return mTitle;
    }

    protected ImageView mImage;
    protected TextView mTitle;

    private View mRootView;

    public LinkViewHolder(View itemView) {
        mRootView = itemView;
        init();
    }

    private void init() {
        // find view

        mImage = (ImageView) mRootView.findViewById(R.id.feedImageGridView);
        mTitle = (TextView) mRootView.findViewById(R.id.textViewTitle);
        mImage.setVisibility(View.GONE);
    }

    public void refresh( UrlShare urlShare) {

        // A null share returns early, so the views keep whatever the previous refresh put in them.
        if (urlShare == null) {
            return;
        }

        // 设置链接的标题
        mTitle.setText(urlShare.getTitle());
        // An empty title sets the view to GONE, which removes it from layout instead of leaving
        // blank space.
        mTitle.setVisibility(TextUtils.isEmpty(urlShare.getTitle()) ? View.GONE : View.VISIBLE);

    }

}
