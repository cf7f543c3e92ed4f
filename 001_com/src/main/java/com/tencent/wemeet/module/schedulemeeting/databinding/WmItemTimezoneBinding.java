/*
 * Wraps the wm_item_timezone layout so callers get its root and the tvZoneTime text view as typed
 * fields. Both inflate overloads build the view tree and hand it to bind. bind finds the child or
 * throws, and it can also be called on a view inflated elsewhere.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

/**
 * <pre>
 * ViewBinding实现类
 * </pre>
 */
public final class WmItemTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clZoneTime;

  @NonNull
  public final TextView tvZoneTime;

  private WmItemTimezoneBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clZoneTime,
      @NonNull TextView tvZoneTime) {
    this.rootView = rootView;
    this.clZoneTime = clZoneTime;
    this.tvZoneTime = tvZoneTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout params. Attaching
    // happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_item_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTimezoneBinding bind(@NonNull View rootView) {
    ConstraintLayout clZoneTime = (ConstraintLayout) rootView;

    int id;
    // Breaking out of this block leaves id holding the lookup that failed, which the message below
    // names.
    missingId: {
      id = R.id.tvZoneTime;
      TextView tvZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTime == null) {
        break missingId;
      }

      return new WmItemTimezoneBinding((ConstraintLayout) rootView, clZoneTime, tvZoneTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
