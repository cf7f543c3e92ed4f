/*
 * Binds one list row layout that shows a place name, an address and a selection image, turning an
 * inflated view tree into typed fields. The inflate overloads inflate the layout, add it to a
 * parent only on request, and hand the root to bind. bind looks up each required child by ID and
 * builds the binding only when every lookup succeeds. The root is itself a LinearLayout and is
 * exposed both through getRoot and as rlItem.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class ItemLocationSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvListAddress;

  @NonNull
  public final TextView tvListName;

  private ItemLocationSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull LinearLayout rlItem, @NonNull TextView tvListAddress,
      @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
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
  public static ItemLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the row root rather than the parent, which is the
    // view bind needs; attaching is then done by hand below when asked.
    View root = inflater.inflate(R.layout.item_location_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being looked up, so when a lookup fails and the break jumps out, id
    // names the missing view for the error message below.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      // rlItem is the root itself, so this cast throws ClassCastException if the given root is not
      // a LinearLayout.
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

      return new ItemLocationSendBinding((LinearLayout) rootView, ivChoose, rlItem, tvListAddress,
          tvListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
