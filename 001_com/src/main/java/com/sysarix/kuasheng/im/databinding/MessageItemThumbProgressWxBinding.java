/*
 * View binding for the thumbnail progress overlay, a RelativeLayout that holds a
 * LoadingCircleView. inflate inflates detached, adds the view to the parent only on request and
 * then calls bind. bind requires the loading view; if it is absent, bind throws
 * NullPointerException naming it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.LoadingCircleView;

public final class MessageItemThumbProgressWxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingCircleView loadingCircleView;

  @NonNull
  public final RelativeLayout messageItemThumbProgressCover;

  private MessageItemThumbProgressWxBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingCircleView loadingCircleView,
      @NonNull RelativeLayout messageItemThumbProgressCover) {
    this.rootView = rootView;
    this.loadingCircleView = loadingCircleView;
    this.messageItemThumbProgressCover = messageItemThumbProgressCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemThumbProgressWxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemThumbProgressWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned directly; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.message_item_thumb_progress_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemThumbProgressWxBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before the lookup so a break reports exactly which view was not found.
    missingId: {
      id = R.id.loading_circle_view;
      LoadingCircleView loadingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCircleView == null) {
        break missingId;
      }

      // The cover is the root itself, so both fields reference the same RelativeLayout; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout messageItemThumbProgressCover = (RelativeLayout) rootView;

      return new MessageItemThumbProgressWxBinding((RelativeLayout) rootView, loadingCircleView,
          messageItemThumbProgressCover);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
