/*
 * Binds the dialog layout for a finished cloud recording, exposing its OK button, its constraint
 * container and two text views. inflate creates the layout, attaches it only if asked, and passes
 * the new root to bind. bind looks up each view by ID and throws a NullPointerException that names
 * the first ID it cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmDialogCloudRecordFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout llRecordFinish;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordFinish;

  private WmDialogCloudRecordFinishBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout llRecordFinish, @NonNull TextView tvRecordContent,
      @NonNull TextView tvRecordFinish) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llRecordFinish = llRecordFinish;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordFinish = tvRecordFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogCloudRecordFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogCloudRecordFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here the parent only supplies layout params;
    // attaching happens through addView below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.wm_dialog_cloud_record_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogCloudRecordFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id keeps that view's ID for
    // the error message after the block.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llRecordFinish;
      ConstraintLayout llRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (llRecordFinish == null) {
        break missingId;
      }

      id = R.id.tvRecordContent;
      TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tvRecordFinish;
      TextView tvRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordFinish == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException even when all four children exist.
      return new WmDialogCloudRecordFinishBinding((FrameLayout) rootView, btnOk, llRecordFinish,
          tvRecordContent, tvRecordFinish);
    }
    // Runs only after a break; the message reads "Missing required view with ID: " followed by the
    // resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
