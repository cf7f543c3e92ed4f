package im.yixin.b.qiye.module.session.panel.list;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.qiye.R;

/**
 * The tip over the chat's message list that tells where a voice message plays (the earpiece): its view, icon and text,
 * and the runnable that hides it again.
 */
public class EarTipHolder {
    public final View tipView;
    public final ImageView icon;
    public final TextView text;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            tipView.setVisibility(View.GONE);
        }
    };

    public EarTipHolder(View rootView) {
        tipView = rootView.findViewById(R.id.ear_tip_layout);
        icon = (ImageView) rootView.findViewById(R.id.ear_tip_icon);
        text = (TextView) rootView.findViewById(R.id.ear_tip_text);
    }
}
