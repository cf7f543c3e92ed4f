/*
 * Binds the wm_activity_splash layout to typed fields. inflate builds the view tree, then bind
 * finds the enter image, background image, ad text and skip text by id and stops at the first one
 * that is absent.
 */
package com.tencent.wemeet.module.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.module.splash.activity.SplashView;
import com.tencent.wemeet.sdk.base.widget.WaterMarkTextView;

@SuppressWarnings("ALL")
public final class WmActivitySplashBinding implements ViewBinding {
  private final SplashView rootView;

  public final ImageView ivSlashEnter;

  public final ImageView ivSplashBackground;

  public final WaterMarkTextView tvAd;

  public final TextView tvSkip;

  private WmActivitySplashBinding(SplashView rootView, ImageView ivSlashEnter,
      ImageView ivSplashBackground, WaterMarkTextView tvAd, TextView tvSkip) {
    this.rootView = rootView;
    this.ivSlashEnter = ivSlashEnter;
    this.ivSplashBackground = ivSplashBackground;
    this.tvAd = tvAd;
    this.tvSkip = tvSkip;
  }

  @Override
  public SplashView getRoot() {
    return rootView;
  }

  public static WmActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WmActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; if attachToParent is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.wm_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WmActivitySplashBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order, so when several views are absent the exception names the
        // first one: ivSlashEnter, then ivSplashBackground, tvAd and finally tvSkip.
        missingId: {
            id = R.id.ivSlashEnter;
            ImageView ivSlashEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivSlashEnter == null) {
                break missingId;
            }

            id = R.id.ivSplashBackground;
            ImageView ivSplashBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashBackground == null) {
                break missingId;
            }

            id = R.id.tvAd;
            WaterMarkTextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // The cast assumes the layout root is a SplashView; any other root type throws
            // ClassCastException instead of the missing-id error.
            return new WmActivitySplashBinding((SplashView) rootView, ivSlashEnter, ivSplashBackground,
                tvAd, tvSkip);
        }
        // Reached only through break, with id set to the view that came back null; the resource
        // name gives a readable message instead of a bare int.
        String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
