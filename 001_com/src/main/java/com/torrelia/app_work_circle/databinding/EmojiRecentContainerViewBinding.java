/*
 * Wraps the recent-emoji container layout: a FrameLayout root holding one GridView. The inflate
 * overloads funnel into bind, which finds the grid by id and fails with a named error if it is
 * absent.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class EmojiRecentContainerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvEmoji;

  private EmojiRecentContainerViewBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvEmoji) {
    this.rootView = rootView;
    this.gvEmoji = gvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiRecentContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiRecentContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching yields layout params sized for it. Attaching
    // is left to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_recent_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiRecentContainerViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // With only one required child, a miss breaks straight to the error path with id equal to
    // R.id.gv_emoji.
    missingId: {
      id = R.id.gv_emoji;
      GridView gvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (gvEmoji == null) {
        break missingId;
      }

      return new EmojiRecentContainerViewBinding((FrameLayout) rootView, gvEmoji);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
