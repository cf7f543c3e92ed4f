/*
 * Maps the activity_navigation layout, a RelativeLayout root with a LinearLayout and three
 * TextViews, to typed fields. inflate creates the views and hands them to bind. bind casts the
 * root first, then finds each child by ID in a fixed order, and throws on the first one that is
 * absent.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout llMapLayout;

  @NonNull
  public final TextView tvMapBaidu;

  @NonNull
  public final TextView tvMapGaode;

  @NonNull
  public final TextView txtCancel;

  private ActivityNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout llMapLayout,
      @NonNull TextView tvMapBaidu, @NonNull TextView tvMapGaode, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.llMapLayout = llMapLayout;
    this.tvMapBaidu = tvMapBaidu;
    this.tvMapGaode = tvMapGaode;
    this.txtCancel = txtCancel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for its layout params, then attaches if asked; attachToParent true
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it at the first missing view. For
    // example, if tv_map_gaode is absent, id ends as R.id.tv_map_gaode and txt_cancel is never
    // searched.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child exists.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.ll_map_layout;
      LinearLayout llMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMapLayout == null) {
        break missingId;
      }

      id = R.id.tv_map_baidu;
      TextView tvMapBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvMapBaidu == null) {
        break missingId;
      }

      id = R.id.tv_map_gaode;
      TextView tvMapGaode = ViewBindings.findChildViewById(rootView, id);
      if (tvMapGaode == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      return new ActivityNavigationBinding((RelativeLayout) rootView, layoutRoot, llMapLayout,
          tvMapBaidu, tvMapGaode, txtCancel);
    }
    // Reached only through a break; converts the saved ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
