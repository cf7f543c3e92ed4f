/*
 * Wraps a score label item whose LinearLayout root holds a single TextView. Both inflate overloads
 * end in bind, which looks that view up by id and throws with its resource name if it is missing.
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

public final class ItemScoreLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScoreLabelItem;

  private ItemScoreLableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScoreLabelItem) {
    this.rootView = rootView;
    this.tvScoreLabelItem = tvScoreLabelItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the item's own root. The parent contributes layout params,
    // and it must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_score_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreLableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With one required child, the error message can only ever name tv_score_label_item.
      id = R.id.tv_score_label_item;
      TextView tvScoreLabelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabelItem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type fails here with a
      // ClassCastException.
      return new ItemScoreLableBinding((LinearLayout) rootView, tvScoreLabelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
