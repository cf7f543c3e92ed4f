package im.yixin.b.qiye.module.teamsns.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The feed's row of like avatars: the app's flow layout, children in rows wrapping at the right edge.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
