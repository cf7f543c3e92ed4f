/*
 * Binds the emoji bubble layout: inflate builds the tree from its resource and passes the root to
 * bind, which finds the arrow, the bubble list and the page-indicator views by id and stores them
 * with the LinearLayout root. A missing view ends binding with a NullPointerException naming that
 * view's resource.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.EmojiBubbleListView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;

public final class WmLayoutEmojiBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiArrow;

  @NonNull
  public final EmojiBubbleListView emojiBubbleListView;

  @NonNull
  public final PageIndicatorDotView emojiPageIndicator;

  private WmLayoutEmojiBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiArrow,
      @NonNull EmojiBubbleListView emojiBubbleListView,
      @NonNull PageIndicatorDotView emojiPageIndicator) {
    this.rootView = rootView;
    this.emojiArrow = emojiArrow;
    this.emojiBubbleListView = emojiBubbleListView;
    this.emojiPageIndicator = emojiPageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutEmojiBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutEmojiBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind gets the LinearLayout even
    // when a parent is given; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.wm_layout_emoji_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutEmojiBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checked in the order arrow, list, indicator; if the list and the indicator were both absent,
    // the error names only emojiBubbleListView.
    missingId: {
      id = R.id.emojiArrow;
      ImageView emojiArrow = ViewBindings.findChildViewById(rootView, id);
      if (emojiArrow == null) {
        break missingId;
      }

      id = R.id.emojiBubbleListView;
      EmojiBubbleListView emojiBubbleListView = ViewBindings.findChildViewById(rootView, id);
      if (emojiBubbleListView == null) {
        break missingId;
      }

      id = R.id.emojiPageIndicator;
      PageIndicatorDotView emojiPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emojiPageIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookups, so a root of another type
      // fails with ClassCastException once all three children were found.
      return new WmLayoutEmojiBubbleBinding((LinearLayout) rootView, emojiArrow, emojiBubbleListView,
          emojiPageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
