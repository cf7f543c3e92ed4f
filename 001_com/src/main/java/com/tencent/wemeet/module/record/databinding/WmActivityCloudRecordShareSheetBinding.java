/*
 * Binds the cloud record share sheet layout: a CloudRecordActionSheetView root holding two
 * LinearLayout children, viewContent and viewNoContent. Unlike the single-view bindings, bind must
 * look up the children by id, and it reports the first id it cannot find by its resource name.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordActionSheetView;

public final class WmActivityCloudRecordShareSheetBinding implements ViewBinding {
  @NonNull
  private final CloudRecordActionSheetView rootView;

  @NonNull
  public final CloudRecordActionSheetView emptyCloudRecordActionSheetView;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewNoContent;

  private WmActivityCloudRecordShareSheetBinding(
      @NonNull CloudRecordActionSheetView rootView,
      @NonNull CloudRecordActionSheetView emptyCloudRecordActionSheetView,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewNoContent) {
    this.rootView = rootView;
    this.emptyCloudRecordActionSheetView = emptyCloudRecordActionSheetView;
    this.viewContent = viewContent;
    this.viewNoContent = viewNoContent;
  }

  @Override
  @NonNull
  public CloudRecordActionSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityCloudRecordShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityCloudRecordShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_activity_cloud_record_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityCloudRecordShareSheetBinding bind(@NonNull View rootView) {
    // The root itself serves as the emptyCloudRecordActionSheetView field.
    CloudRecordActionSheetView emptyCloudRecordActionSheetView = (CloudRecordActionSheetView) rootView;

    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing child; viewContent
    // is checked before viewNoContent, so if both are absent the message names viewContent.
    missingId: {
      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewNoContent;
      LinearLayout viewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (viewNoContent == null) {
        break missingId;
      }

      // Reached only when both children have been found.
      return new WmActivityCloudRecordShareSheetBinding((CloudRecordActionSheetView) rootView,
          emptyCloudRecordActionSheetView, viewContent, viewNoContent);
    }
    // Getting here means a break fired; the message turns id into its resource name so the missing
    // child can be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
