/*
 * Binds the search-result row layout, which holds a place name and an address but no selection
 * image, to typed fields. inflate builds the layout, attaches it to the parent only on request,
 * and passes the root to bind. bind checks each required child ID in order and throws, giving the
 * resource name of the first one it cannot find. The root LinearLayout is exposed both through
 * getRoot and as rlItem.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class ItemLocationSendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvListAddress;

  @NonNull
  public final TextView tvListName;

  private ItemLocationSendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlItem, @NonNull TextView tvListAddress,
      @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvListAddress = tvListAddress;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_send_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSendSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // rlItem needs no lookup because it is the root, so it can never be missing; id is set only
      // before the two text lookups that can fail.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_list_address;
      TextView tvListAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvListAddress == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      return new ItemLocationSendSearchBinding((LinearLayout) rootView, rlItem, tvListAddress,
          tvListName);
    }
    // getResourceName turns the failing ID into its full resource name for the exception text, for
    // example the tv_list_name ID when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
