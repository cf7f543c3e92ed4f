package com.torrelia.im.module.widget.floatmenu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatMenuManager {
    private final Activity activity;
    private final FloatMenuView view;
    private final int defaultLocation;

    private FloatMenuManager(Builder builder) {
        activity = builder.activity;
        defaultLocation = builder.defaultLocation;
        view = new FloatMenuView(activity, builder.draggable, builder.listener);
        view.setImageBitmap(builder.logo);
        view.setBackground(builder.background);
    }

    public void show() {
        if (view.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            int gravity = (defaultLocation == 1 ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL;
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public static class Builder {
        private Activity activity;
        private Bitmap logo;
        private boolean draggable;
        private int color;
        private Drawable background;
        private int defaultLocation;
        private boolean showMenu;
        private FloatMenuView.FloatMenuClickListener listener;

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder logo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Builder draggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder background(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder defaultLocation(int defaultLocation) {
            this.defaultLocation = defaultLocation;
            return this;
        }

        public Builder showMenu(boolean showMenu) {
            this.showMenu = showMenu;
            return this;
        }

        public Builder listener(FloatMenuView.FloatMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        public FloatMenuManager build() {
            return new FloatMenuManager(this);
        }
    }
}
