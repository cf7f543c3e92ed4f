package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.PSTNSearchContactsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchContactsListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.sdk.R;

public final class WmActivitySearchContactsBinding implements ViewBinding {
  @NonNull
  private final PSTNSearchContactsView rootView;

  @NonNull
  public final HeaderView searchContactsActivityHeaderView;

  @NonNull
  public final EditText etSearchContactsSearch;

  @NonNull
  public final TextView tvSearchContactsTips;

  @NonNull
  public final SearchContactsListView lvSearchContactsListView;

  private WmActivitySearchContactsBinding(@NonNull PSTNSearchContactsView rootView, @NonNull HeaderView searchContactsActivityHeaderView, @NonNull EditText etSearchContactsSearch, @NonNull TextView tvSearchContactsTips, @NonNull SearchContactsListView lvSearchContactsListView) {
    this.rootView = rootView;
    this.searchContactsActivityHeaderView = searchContactsActivityHeaderView;
    this.etSearchContactsSearch = etSearchContactsSearch;
    this.tvSearchContactsTips = tvSearchContactsTips;
    this.lvSearchContactsListView = lvSearchContactsListView;
  }

  @Override
  @NonNull
  public PSTNSearchContactsView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivitySearchContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchContactsActivityHeaderView;
      HeaderView searchContactsActivityHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (searchContactsActivityHeaderView == null) {
        break missingId;
      }

      id = R.id.etSearchContactsSearch;
      EditText etSearchContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContactsSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchContactsTips;
      TextView tvSearchContactsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContactsTips == null) {
        break missingId;
      }

      id = R.id.lvSearchContactsListView;
      SearchContactsListView lvSearchContactsListView = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchContactsListView == null) {
        break missingId;
      }

      return new WmActivitySearchContactsBinding((PSTNSearchContactsView) rootView, searchContactsActivityHeaderView, etSearchContactsSearch, tvSearchContactsTips, lvSearchContactsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
