/*
 * Binds the header bar layout that has back, close and refresh image buttons and a title. Besides
 * its own inflate and bind entry points, it is used by the two web screen bindings. They call bind
 * on the header view found inside their layouts and keep the result as a nested field, so a
 * missing button or title makes their binding fail too.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmUnipayViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton midasHeaderBack;

  @NonNull
  public final ImageButton midasHeaderClose;

  @NonNull
  public final ImageButton midasHeaderRefresh;

  @NonNull
  public final TextView midasHeaderTitle;

  private WmUnipayViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton midasHeaderBack, @NonNull ImageButton midasHeaderClose,
      @NonNull ImageButton midasHeaderRefresh, @NonNull TextView midasHeaderTitle) {
    this.rootView = rootView;
    this.midasHeaderBack = midasHeaderBack;
    this.midasHeaderClose = midasHeaderClose;
    this.midasHeaderRefresh = midasHeaderRefresh;
    this.midasHeaderTitle = midasHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUnipayViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmUnipayViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the root is attached by addView
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.wm_unipay_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmUnipayViewHeaderBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // The four ids are checked in the order back, close, refresh, title. For example, if only
    // refresh is absent, back and close pass, id is left at midas_header_refresh and the title is
    // never looked up.
    missingId: {
      id = R.id.midas_header_back;
      ImageButton midasHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (midasHeaderBack == null) {
        break missingId;
      }

      id = R.id.midas_header_close;
      ImageButton midasHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (midasHeaderClose == null) {
        break missingId;
      }

      id = R.id.midas_header_refresh;
      ImageButton midasHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (midasHeaderRefresh == null) {
        break missingId;
      }

      id = R.id.midas_header_title;
      TextView midasHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (midasHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the header root to be a LinearLayout; any other root fails with
      // ClassCastException, not with the missing-view exception.
      return new WmUnipayViewHeaderBinding((LinearLayout) rootView, midasHeaderBack,
          midasHeaderClose, midasHeaderRefresh, midasHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
