/*
 * Binds the merged-message bottom tips layout: a LinearLayout root holding a tips TextView.
 * inflate builds the tree and passes it to bind, which finds tips_tv by id and throws a
 * NullPointerException with its resource name when it is absent.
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

public final class ViewMergeMsgViewholderBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsTv;

  private ViewMergeMsgViewholderBottomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done with addView so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderBottomTipsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // The only id set in this method, so any missing-view error always names tips_tv.
      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ViewMergeMsgViewholderBottomTipsBinding((LinearLayout) rootView, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
