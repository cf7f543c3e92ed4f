/*
 * Binds the block-button layout, whose root is a LinearLayout holding a ProgressBar named loading
 * and a TextView named text. inflate builds the tree and bind looks up both children by id, then
 * builds the binding. A missing child ends in a NullPointerException that names it, so callers
 * either get both views or no binding.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmBlockBtnControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView text;

  private WmBlockBtnControlBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.loading = loading;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBlockBtnControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from the XML
    // root; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBlockBtnControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.wm_block_btn_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * loading is checked before text, so if both are absent the message names loading. The root must
   * be a LinearLayout or the cast below throws.
   */
  @NonNull
  public static WmBlockBtnControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WmBlockBtnControlBinding((LinearLayout) rootView, loading, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
