/*
 * Binds the header row of the attended pane, a LinearLayout root with a tvHeadTitle text view. The
 * two inflate overloads share one path: inflate the wm_webinar_pane_attented_header_item layout
 * unattached, add it to parent when asked, then call bind. bind fails with the missing view's
 * resource name if tvHeadTitle is absent.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

public final class WmWebinarPaneAttentedHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeadTitle;

  private WmWebinarPaneAttentedHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPaneAttentedHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarPaneAttentedHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_webinar_pane_attented_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarPaneAttentedHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break jumps past the return, so the error path can name the view whose id is held in id.
    missingId: {
      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new WmWebinarPaneAttentedHeaderItemBinding((LinearLayout) rootView, tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
