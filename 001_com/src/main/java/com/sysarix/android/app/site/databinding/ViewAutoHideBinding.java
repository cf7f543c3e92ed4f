/*
 * Gives typed access to an auto-hide control bar rooted in a LinearLayout, holding three image
 * buttons, two layouts and two plain views. inflate inflates without attaching, adds the view to
 * parent when asked, and always returns through bind. bind resolves seven children in a fixed
 * order. It builds the binding only when all are present, and otherwise throws naming the first id
 * it could not find.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class ViewAutoHideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View date;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final View timeLine;

  private ViewAutoHideBinding(@NonNull LinearLayout rootView, @NonNull View date,
      @NonNull ImageView ivCapture, @NonNull ImageView ivFull, @NonNull ImageView ivPause,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutTime,
      @NonNull View timeLine) {
    this.rootView = rootView;
    this.date = date;
    this.ivCapture = ivCapture;
    this.ivFull = ivFull;
    this.ivPause = ivPause;
    this.layoutBottom = layoutBottom;
    this.layoutTime = layoutTime;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. A true attachToParent with
    // a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.view_auto_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoHideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the seven failed lookups jump straight to the error path with
    // id still set. For example, if only iv_pause is absent, the message names iv_pause.
    missingId: {
      id = R.id.date;
      // date is typed as plain View, so any view type with this id satisfies the lookup.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_time;
      // layout_time must resolve to a LinearLayout. ViewBindings.findChildViewById returns the
      // view cast to the declared type, so a different view type here throws ClassCastException
      // instead of reaching the error path.
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException only after all seven
      // lookups have passed.
      return new ViewAutoHideBinding((LinearLayout) rootView, date, ivCapture, ivFull, ivPause,
          layoutBottom, layoutTime, timeLine);
    }
    // Reached only through a break, so id is always an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
