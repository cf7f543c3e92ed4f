/*
 * Wraps the single_imageview layout, whose root is itself the only bound view, an ImageView. No
 * child lookup takes place: bind casts the root and stores it twice, as the private root and as
 * the public singleIv.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.common.ui.R;

public final class SingleImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView singleIv;

  private SingleImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView singleIv) {
    this.rootView = rootView;
    this.singleIv = singleIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached ImageView, which the caller adds to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a binding whose fields
    // are null instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // singleIv is the same object as the root, and a root of another view type throws
    // ClassCastException here.
    ImageView singleIv = (ImageView) rootView;

    return new SingleImageviewBinding((ImageView) rootView, singleIv);
  }
}
