/*
 * Wraps the emoji container layout, a FrameLayout holding one GridView. inflate creates the tree,
 * and bind finds gv_emoji by id, returning the wrapper or throwing a NullPointerException that
 * names the missing id.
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

public final class EmojiContainerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvEmoji;

  private EmojiContainerViewBinding(@NonNull FrameLayout rootView, @NonNull GridView gvEmoji) {
    this.rootView = rootView;
    this.gvEmoji = gvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the container itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.emoji_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_emoji;
      // The generic lookup casts to GridView on assignment. A view of another class with this id
      // therefore throws ClassCastException rather than taking the null path.
      GridView gvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (gvEmoji == null) {
        break missingId;
      }

      return new EmojiContainerViewBinding((FrameLayout) rootView, gvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
