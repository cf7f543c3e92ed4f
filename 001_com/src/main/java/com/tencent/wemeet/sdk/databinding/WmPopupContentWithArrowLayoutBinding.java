/*
 * Binds a popup layout that has a LinearLayout root, an arrow image and a tip text. inflate always
 * creates the view detached and adds it to parent only when asked. bind then resolves downArrow
 * before tipText and throws with the first missing id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmPopupContentWithArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView tipText;

  private WmPopupContentWithArrowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downArrow, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPopupContentWithArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPopupContentWithArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params. Attaching afterwards with addView keeps one path for both cases.
    View root = inflater.inflate(R.layout.wm_popup_content_with_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPopupContentWithArrowLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.downArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root makes bind
      // throw ClassCastException.
      return new WmPopupContentWithArrowLayoutBinding((LinearLayout) rootView, downArrow, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
