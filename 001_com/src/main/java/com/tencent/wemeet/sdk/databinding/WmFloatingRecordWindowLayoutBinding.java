/*
 * Binds the floating recording window layout, whose root is a RelativeLayout. bind exposes that
 * root twice, through getRoot and as isRecording, and looks up a single child image by id. If the
 * image is absent, bind throws a NullPointerException naming its resource. inflate builds the view
 * detached and adds it to parent only when attachToParent is true.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmFloatingRecordWindowLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout isRecording;

  @NonNull
  public final ImageView ivRecording;

  private WmFloatingRecordWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout isRecording, @NonNull ImageView ivRecording) {
    this.rootView = rootView;
    this.isRecording = isRecording;
    this.ivRecording = ivRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFloatingRecordWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFloatingRecordWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind expects to cast;
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.wm_floating_record_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFloatingRecordWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // isRecording is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout isRecording = (RelativeLayout) rootView;

      id = R.id.ivRecording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      return new WmFloatingRecordWindowLayoutBinding((RelativeLayout) rootView, isRecording,
          ivRecording);
    }
    // Reached only when ivRecording was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
