/*
 * Binds the wm_view_to_list_choice layout, exposing one image view and three text views named
 * tvTitle, tvDes and tvArrowDes. inflate places the layout's children inside the given parent and
 * binds against that parent, so getRoot returns the parent. bind finds each view by id in a fixed
 * order and throws on the first one missing.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmViewToListChoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLab;

  @NonNull
  public final TextView tvArrowDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private WmViewToListChoiceBinding(@NonNull View rootView, @NonNull ImageView ivLab,
      @NonNull TextView tvArrowDes, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLab = ivLab;
    this.tvArrowDes = tvArrowDes;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewToListChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children because parent is non-null, hence the null
    // check before it.
    inflater.inflate(R.layout.wm_view_to_list_choice, parent);
    return bind(parent);
  }

  /**
   * Lookups run ivLab, tvArrowDes, tvDes, tvTitle. If ivLab is found but tvArrowDes is not, id
   * still holds R.id.tvArrowDes at the break, and the thrown message names that view.
   */
  @NonNull
  public static WmViewToListChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivLab;
      ImageView ivLab = ViewBindings.findChildViewById(rootView, id);
      if (ivLab == null) {
        break missingId;
      }

      id = R.id.tvArrowDes;
      TextView tvArrowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowDes == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ivLab must be an ImageView and the other three must be TextView instances, or the typed
      // assignments above throw ClassCastException before this point.
      return new WmViewToListChoiceBinding((View) rootView, ivLab, tvArrowDes, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
