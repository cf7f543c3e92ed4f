/*
 * Wraps the single_tv layout, whose root is a lone TextView. bind casts the root, so singleTv and
 * getRoot are the same view and no lookup by ID is needed.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class SingleTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView singleTv;

  private SingleTvBinding(@NonNull TextView rootView, @NonNull TextView singleTv) {
    this.rootView = rootView;
    this.singleTv = singleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the TextView itself, because it is not attached here.
    View root = inflater.inflate(R.layout.single_tv, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTvBinding bind(@NonNull View rootView) {
    // A null rootView is rejected explicitly, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // singleTv is the root itself. A root that is not a TextView throws ClassCastException.
    TextView singleTv = (TextView) rootView;

    return new SingleTvBinding((TextView) rootView, singleTv);
  }
}
