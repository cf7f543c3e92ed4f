/*
 * View binding for the tip item layout, whose RelativeLayout root is also exposed as layoutTip.
 * inflate inflates detached, attaches only on request and then calls bind. bind needs one child
 * text view and throws NullPointerException with its resource name if the view is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class MessageItemTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTip;

  @NonNull
  public final TextView messageItemNavigateToLastReviewLocation;

  private MessageItemTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTip,
      @NonNull TextView messageItemNavigateToLastReviewLocation) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.messageItemNavigateToLastReviewLocation = messageItemNavigateToLastReviewLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root comes back; attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.message_item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutTip is the root itself, so no lookup is needed; a root that is not a RelativeLayout
      // fails with ClassCastException, not the missing-id path.
      RelativeLayout layoutTip = (RelativeLayout) rootView;

      // The only required child; recording its id first lets the failure path name it.
      id = R.id.message_item_navigate_to_last_review_location;
      TextView messageItemNavigateToLastReviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNavigateToLastReviewLocation == null) {
        break missingId;
      }

      return new MessageItemTipBinding((RelativeLayout) rootView, layoutTip,
          messageItemNavigateToLastReviewLocation);
    }
    // Reached only when the text view lookup above breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
