/*
 * Wraps the wori_circle_item_comment layout, whose root is a single TextView, and exposes that
 * root both through getRoot and as commentTv. inflate inflates the layout and forwards it to bind,
 * which needs no id lookups.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.app_work_circle.R;

public final class WoriCircleItemCommentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView commentTv;

  private WoriCircleItemCommentBinding(@NonNull TextView rootView, @NonNull TextView commentTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WoriCircleItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoriCircleItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the TextView itself, rather than the parent, as the view passed to
    // bind.
    View root = inflater.inflate(R.layout.wori_circle_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoriCircleItemCommentBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs first; a null root fails here
    // with the message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // commentTv and rootView end up as the same TextView; a root of any other class throws
    // ClassCastException at this cast.
    TextView commentTv = (TextView) rootView;

    return new WoriCircleItemCommentBinding((TextView) rootView, commentTv);
  }
}
