/*
 * Binds the schedule picker top bar layout, a ConstraintLayout root with cancel and submit image
 * buttons and a title text. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the three required children, casts the root, and builds the binding. If a child is
 * missing, bind throws an exception naming the first absent id.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final.
 */
public final class WmCoreSchedulePickerviewTopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSubmit;

  /**
   * The same object as rootView. The root carries this id, so bind reuses the cast root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout rvTopBar;

  @NonNull
  public final TextView tvBeginTitle;

  /**
   * Only stores the references. All checks happen in bind.
   */
  private WmCoreSchedulePickerviewTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnSubmit, @NonNull ConstraintLayout rvTopBar,
      @NonNull TextView tvBeginTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvTopBar = rvTopBar;
    this.tvBeginTitle = tvBeginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCoreSchedulePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCoreSchedulePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when attachToParent is true. A null
    // parent on that path makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.wm_core_schedule_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast sits between the lookups, so a wrong root type
   * fails with ClassCastException after btnCancel and btnSubmit are found.
   */
  @NonNull
  public static WmCoreSchedulePickerviewTopbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A null from any lookup breaks out of this block to the throw, so the constructor always gets
    // all views.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cast sits between the lookups, before tvBeginTitle is searched.
      ConstraintLayout rvTopBar = (ConstraintLayout) rootView;

      id = R.id.tvBeginTitle;
      TextView tvBeginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTitle == null) {
        break missingId;
      }

      return new WmCoreSchedulePickerviewTopbarBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, rvTopBar, tvBeginTitle);
    }
    // Reached only via break. id holds the failed lookup. For example, a missing tvBeginTitle
    // reports R.id.tvBeginTitle by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
