/*
 * Wraps the message_item_merge_new layout: a LinearLayout root holding a nested LinearLayout for
 * content and a title TextView. inflate builds the tree, and bind looks up the two children,
 * failing with the id of the first one absent. The root is also published as chatRecordRoot.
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

public final class MessageItemMergeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatRecordRoot;

  @NonNull
  public final LinearLayout layoutMergeContent;

  @NonNull
  public final TextView mergeTitle;

  private MessageItemMergeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatRecordRoot, @NonNull LinearLayout layoutMergeContent,
      @NonNull TextView mergeTitle) {
    this.rootView = rootView;
    this.chatRecordRoot = chatRecordRoot;
    this.layoutMergeContent = layoutMergeContent;
    this.mergeTitle = mergeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMergeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMergeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so layout params come from the parent. addView
    // then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_merge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMergeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken first and without a lookup, so id is still unset here. That cannot reach
      // the throw, because the cast never breaks and both lookups below assign id before they can
      // break.
      LinearLayout chatRecordRoot = (LinearLayout) rootView;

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

      return new MessageItemMergeNewBinding((LinearLayout) rootView, chatRecordRoot,
          layoutMergeContent, mergeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
