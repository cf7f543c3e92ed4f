/*
 * Binds the view_merge_msg_viewholder_merge layout, a LinearLayout root holding
 * layout_merge_content and merge_title, to typed fields. inflate creates the view tree and passes
 * it to bind. bind looks up both children and throws naming the first one that is absent;
 * otherwise it builds the binding through the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns, since bind casts rootView
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout layoutMergeContent;

  @NonNull
  public final TextView mergeTitle;

  private ViewMergeMsgViewholderMergeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout layoutMergeContent,
      @NonNull TextView mergeTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.layoutMergeContent = layoutMergeContent;
    this.mergeTitle = mergeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching, if asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the message below.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.layout_merge_content;
      LinearLayout layoutMergeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMergeContent == null) {
        break missingId;
      }

      id = R.id.merge_title;
      TextView mergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mergeTitle == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderMergeBinding((LinearLayout) rootView, containerLayout,
          layoutMergeContent, mergeTitle);
    }
    // If merge_title alone is missing, id still holds R.id.merge_title from the last assignment,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
