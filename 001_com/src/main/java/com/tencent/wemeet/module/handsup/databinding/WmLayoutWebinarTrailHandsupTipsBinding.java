/*
 * Wraps the hands-up tips layout, a RelativeLayout root holding a LinearLayoutCompat and three
 * AppCompatTextViews. Callers either inflate through one of the inflate overloads or pass an
 * existing root to bind, and both paths end in bind. bind resolves the four children in a fixed
 * order and throws on the first one that is missing. The binding keeps nothing but these final
 * references, so each call builds a new object over the views it was given.
 */
package com.tencent.wemeet.module.handsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.handsup.R;

public final class WmLayoutWebinarTrailHandsupTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPercentage;

  private WmLayoutWebinarTrailHandsupTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvPercentage) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutWebinarTrailHandsupTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutWebinarTrailHandsupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params and the view is
    // added afterwards by hand. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wm_layout_webinar_trail_handsup_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutWebinarTrailHandsupTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run llContent, tvContent, tvNext, tvPercentage. If both tvNext and tvPercentage
    // are absent, the exception names tvNext, because the block exits at the first null.
    missingId: {
      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a RelativeLayout, after all four
      // lookups have succeeded.
      return new WmLayoutWebinarTrailHandsupTipsBinding((RelativeLayout) rootView, llContent,
          tvContent, tvNext, tvPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
