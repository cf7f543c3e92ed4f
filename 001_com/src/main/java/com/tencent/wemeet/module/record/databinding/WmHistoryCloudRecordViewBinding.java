/*
 * Binds the cloud-record history layout, a RecyclerView list plus a HeaderView, by inflating it
 * straight into a parent the caller supplies and finding both children there.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmHistoryCloudRecordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cloudRecordListView;

  @NonNull
  public final HeaderView headView;

  private WmHistoryCloudRecordViewBinding(@NonNull View rootView,
      @NonNull RecyclerView cloudRecordListView, @NonNull HeaderView headView) {
    this.rootView = rootView;
    this.cloudRecordListView = cloudRecordListView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoryCloudRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added into it; null fails at once with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent itself becomes the
    // binding's root and getRoot returns it. There is no overload without a parent.
    inflater.inflate(R.layout.wm_history_cloud_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmHistoryCloudRecordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cloudRecordListView;
      // The search covers parent's children, starting with cloudRecordListView. The first absent
      // view stops the search, and its resource name goes into the exception.
      RecyclerView cloudRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordListView == null) {
        break missingId;
      }

      id = R.id.headView;
      HeaderView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      return new WmHistoryCloudRecordViewBinding(rootView, cloudRecordListView, headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
