/*
 * Loading dialog that, when constructed, applies BaseDialog's full-display window setup, inflates
 * its own layout over a transparent background, and at once starts a looping frame animation on
 * the layout's image view.
 */
package com.sysarix.navilibrary.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.navilibrary.R;

public class TnLoadingDialog extends BaseDialog {

    private ImageView imageView;
    private TextView textView;
    private AnimationDrawable animationDrawable;

    public TnLoadingDialog(Context context) {
        super(context);
        // initWindow(Context) casts the context to Activity, so this dialog can only be built from
        // an Activity.
        initWindow(context);
        // The layout must be set before setAnimationDrawable, because findViewById there looks up
        // imageView in this layout and would return null otherwise.
        setContentView(R.layout.tn_loading_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setAnimationDrawable();
    }

    private void setAnimationDrawable() {
        animationDrawable = new AnimationDrawable();
        // Every frame lasts 50 ms; with the 14 frames added here one cycle takes 14 × 50 = 700 ms,
        // and setOneShot(false) repeats it.
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey1), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey2), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey3), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey4), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey5), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey7), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey8), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey9), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey10), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey11), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey12), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey13), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey14), 50);
        animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.tn_monkey15), 50);
        animationDrawable.setOneShot(false); //false一直循环


        imageView = findViewById(R.id.imageView);
        // The animation is set as the view's background, so it draws behind any src image the
        // layout gives the view.
        imageView.setBackground(animationDrawable);
        // Starting here means the animation already runs when the constructor returns, before show
        // is called.
        animationDrawable.start();
    }

}
