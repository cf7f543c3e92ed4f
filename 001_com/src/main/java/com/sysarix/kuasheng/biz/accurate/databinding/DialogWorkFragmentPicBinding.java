/*
 * Holds typed references to the views of the dialog_work_fragment_pic layout: a LinearLayout root
 * with a close Button, its FrameLayout and a RoundedImageView. Callers either inflate, which
 * creates the layout and passes its root to bind, or call bind on an existing root; bind resolves
 * every child by id before constructing the binding, so a returned instance always has all three
 * views set.
 */
package com.sysarix.kuasheng.biz.accurate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.accurate.R;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;

public final class DialogWorkFragmentPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClosed;

  @NonNull
  public final FrameLayout flClosed;

  @NonNull
  public final RoundedImageView ivBg;

  private DialogWorkFragmentPicBinding(@NonNull LinearLayout rootView, @NonNull Button btClosed,
      @NonNull FrameLayout flClosed, @NonNull RoundedImageView ivBg) {
    this.rootView = rootView;
    this.btClosed = btClosed;
    this.flClosed = flClosed;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkFragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkFragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_fragment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkFragmentPicBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws if one is missing.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, skipping the
    // constructor, with id still holding the first missing id in lookup order.
    missingId: {
      id = R.id.bt_closed;
      Button btClosed = ViewBindings.findChildViewById(rootView, id);
      if (btClosed == null) {
        break missingId;
      }

      id = R.id.fl_closed;
      FrameLayout flClosed = ViewBindings.findChildViewById(rootView, id);
      if (flClosed == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogWorkFragmentPicBinding((LinearLayout) rootView, btClosed, flClosed, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
