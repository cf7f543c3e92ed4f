/*
 * Abstract dialog base offering subclasses two window setups. initWindow(Context) hides the
 * navigation bar and sizes the window to the whole default display of the given Activity.
 * initWindow(int) sets a title-less content layout with a transparent background, a match-parent
 * window and dismissal on outside touch.
 */
package com.sysarix.navilibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    private Context mContext;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @SuppressWarnings("deprecation")
    protected void initWindow(Context context){
        Window window = getWindow();
        View view = window.getDecorView();
        // The flag is set on the decor view, so it applies to this dialog's window rather than the
        // Activity's.
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        view.setSystemUiVisibility(option);

        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        WindowManager wm = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);

        Display display = wm.getDefaultDisplay();
        // The 1.0 factor keeps the full size; changing it scales both sides, e.g. 0.8 on a
        // 1080-pixel-wide display gives 864.
        params.width = (int) (display.getWidth() * 1.0);
        params.height = (int) (display.getHeight() * 1.0);
        window.setAttributes(params);
    }

    protected void initWindow(int layout) {
        // Android requires requestWindowFeature to run before setContentView; in the other order
        // it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
