/*
 * Binds the emoji message layout, whose FrameLayout root holds a progress bar and a sticker image.
 * inflate reads the layout resource, and bind resolves both children by ID. The root is exposed
 * twice, privately through getRoot and publicly as thumbContainer, and both are the same view.
 * Lookups run in a fixed order with progress first, and the first one missing stops binding.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final FrameLayout thumbContainer;

  private ViewMergeMsgViewholderEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull ImageView sticker,
      @NonNull FrameLayout thumbContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.sticker = sticker;
    this.thumbContainer = thumbContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderEmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with a missing-ID error.
      FrameLayout thumbContainer = (FrameLayout) rootView;

      return new ViewMergeMsgViewholderEmojiBinding((FrameLayout) rootView, progress, sticker,
          thumbContainer);
    }
    // Reached only by a break, with id holding the first child not found. For example, it is
    // R.id.sticker if progress was found but sticker was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
