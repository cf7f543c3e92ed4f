package im.yixin.b.qiye.module.session.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import im.yixin.b.qiye.model.dao.table.UrgeTableHelper;
import im.yixin.b.qiye.module.session.urge.UrgeItem;
import im.yixin.qiye.R;

/**
 * The urge banner of an older screen: while messages that urge the user to read them are kept
 * (the urge table), a bar at the top of the screen tells how many.
 */
public class UrgeController {
    private final Activity activity;
    public View urgeView;
    private boolean cleared;

    private UrgeController(Activity activity) {
        this.activity = activity;
    }

    public static UrgeController create(Activity activity) {
        return new UrgeController(activity);
    }

    /** Shows the banner when urges are kept (a new urge shows it again after clear), hides it otherwise. */
    public void update(boolean newUrge) {
        if (newUrge) {
            cleared = false;
        }
        List<UrgeItem> urges = UrgeTableHelper.getUrgeList();
        if (cleared || urges.isEmpty()) {
            hide();
            return;
        }
        if (urgeView == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            TextView bar = new TextView(activity);
            bar.setId(R.id.urge_bar);
            bar.setGravity(Gravity.CENTER);
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            urgeView = bar;
        }
        ((TextView) urgeView).setText(activity.getString(R.string.urge_bar_count, urges.size()));
        urgeView.setVisibility(View.VISIBLE);
    }

    /** Hides the banner until a new urge comes. */
    public void clear() {
        cleared = true;
        hide();
    }

    /** Shows the banner again as the kept urges say. */
    public void restore() {
        cleared = false;
        update(false);
    }

    private void hide() {
        if (urgeView != null) {
            urgeView.setVisibility(View.GONE);
        }
    }
}
