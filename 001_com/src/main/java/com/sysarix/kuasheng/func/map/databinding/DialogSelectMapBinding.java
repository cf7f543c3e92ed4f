/*
 * Maps the dialog_select_map layout, a RelativeLayout root with three TextViews, to typed fields.
 * inflate creates the view tree and hands it to bind. bind finds each TextView by ID in the order
 * tv_cancel, tv_map_baidu, tv_map_gaode, and builds the instance only if all three exist.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class DialogSelectMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMapBaidu;

  @NonNull
  public final TextView tvMapGaode;

  private DialogSelectMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMapBaidu, @NonNull TextView tvMapGaode) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMapBaidu = tvMapBaidu;
    this.tvMapGaode = tvMapGaode;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it identifies the first missing view. If tv_cancel is
    // absent, id stays R.id.tv_cancel and the other two are never searched.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root is cast only after all three children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new DialogSelectMapBinding((RelativeLayout) rootView, tvCancel, tvMapBaidu,
          tvMapGaode);
    }
    // Only a break reaches here; getResourceName turns the saved ID into the name used in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
