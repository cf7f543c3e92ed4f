package im.yixin.b.qiye.module.teamsns.widget.listview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The strip a pull uncovers at the list's start or end: one label that reads the pull, release or
 * refreshing text for the pull's current state.
 */
public class LoadingLayout extends FrameLayout {

    private final TextView labelView;

    private CharSequence pullLabel;

    private CharSequence releaseLabel;

    private CharSequence refreshingLabel;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        labelView.setPadding(0, padding, 0, padding);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void pullToRefresh() {
        labelView.setText(pullLabel);
    }

    public final void releaseToRefresh() {
        labelView.setText(releaseLabel);
    }

    public final void refreshing() {
        labelView.setText(refreshingLabel);
    }

    public final void reset() {
        labelView.setText(pullLabel);
    }
}
