/*
 * Maps the activity_location_send_search layout, a LinearLayout root holding a search EditText,
 * two ImageViews and a RecyclerView, to typed fields. inflate creates the view tree and passes it
 * to bind. bind looks up each child by ID in a fixed order and builds the instance only when all
 * four are found; otherwise it throws with the name of the first missing ID.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class ActivityLocationSendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLocationSearchContent;

  @NonNull
  public final ImageView ivLocationSearchBack;

  @NonNull
  public final ImageView ivLocationSearchClear;

  @NonNull
  public final RecyclerView rvLocationSearchList;

  private ActivityLocationSendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLocationSearchContent, @NonNull ImageView ivLocationSearchBack,
      @NonNull ImageView ivLocationSearchClear, @NonNull RecyclerView rvLocationSearchList) {
    this.rootView = rootView;
    this.etLocationSearchContent = etLocationSearchContent;
    this.ivLocationSearchBack = ivLocationSearchBack;
    this.ivLocationSearchClear = ivLocationSearchClear;
    this.rvLocationSearchList = rvLocationSearchList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_send_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSendSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a null result breaks out of the labeled block it
    // still holds the first missing ID. For example, if the back icon is absent, id is
    // R.id.iv_location_search_back and the clear icon and list are never searched.
    int id;
    missingId: {
      id = R.id.et_location_search_content;
      EditText etLocationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etLocationSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_location_search_back;
      ImageView ivLocationSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_location_search_clear;
      ImageView ivLocationSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSearchClear == null) {
        break missingId;
      }

      id = R.id.rv_location_search_list;
      RecyclerView rvLocationSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationSearchList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLocationSendSearchBinding((LinearLayout) rootView, etLocationSearchContent,
          ivLocationSearchBack, ivLocationSearchClear, rvLocationSearchList);
    }
    // Only a break reaches this point; getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
