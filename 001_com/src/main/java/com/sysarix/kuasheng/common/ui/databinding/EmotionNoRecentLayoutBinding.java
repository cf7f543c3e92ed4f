/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent, exposing its
 * ViewPager2 as emotionRv. The parent itself becomes the binding's root.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.common.ui.R;

public final class EmotionNoRecentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 emotionRv;

  private EmotionNoRecentLayoutBinding(@NonNull View rootView, @NonNull ViewPager2 emotionRv) {
    this.rootView = rootView;
    this.emotionRv = emotionRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionNoRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at runtime, so a null parent is rejected
    // here with the parameter name, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind searches from parent and
    // getRoot returns parent rather than a view of the layout.
    inflater.inflate(R.layout.emotion_no_recent_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EmotionNoRecentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emotion_rv;
      ViewPager2 emotionRv = ViewBindings.findChildViewById(rootView, id);
      if (emotionRv == null) {
        break missingId;
      }

      return new EmotionNoRecentLayoutBinding(rootView, emotionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
