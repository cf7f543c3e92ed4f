/*
 * Wraps the inflated select-all and guest layout, a LinearLayout root, in a typed holder for its
 * row containers, checkbox image, switch and two labels. The inflate overloads inflate detached,
 * optionally attach to the parent, and then call bind. bind looks up each child by id in a fixed
 * order and throws on the first one that is missing, naming it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.switchbutton.SwitchButtonView;

public final class LayoutSelContactsSelAllAndGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RelativeLayout rlGuest;

  @NonNull
  public final RelativeLayout rlSelAll;

  @NonNull
  public final SwitchButtonView sbvGuest;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvSelAllName;

  private LayoutSelContactsSelAllAndGuestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout rlContainer,
      @NonNull RelativeLayout rlGuest, @NonNull RelativeLayout rlSelAll,
      @NonNull SwitchButtonView sbvGuest, @NonNull TextView tvGuest,
      @NonNull TextView tvSelAllName) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rlContainer = rlContainer;
    this.rlGuest = rlGuest;
    this.rlSelAll = rlSelAll;
    this.sbvGuest = sbvGuest;
    this.tvGuest = tvGuest;
    this.tvSelAllName = tvSelAllName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelContactsSelAllAndGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelContactsSelAllAndGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root, which bind casts; a given
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_sel_contacts_sel_all_and_guest, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelContactsSelAllAndGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to id before breaking out, so the code after this block always
    // reports the view that was not found.
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // rlContainer is the root view itself rather than a child, so it has no lookup and no null
      // check.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.rl_guest;
      RelativeLayout rlGuest = ViewBindings.findChildViewById(rootView, id);
      if (rlGuest == null) {
        break missingId;
      }

      id = R.id.rl_sel_all;
      RelativeLayout rlSelAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelAll == null) {
        break missingId;
      }

      // The found view is cast to SwitchButtonView on assignment, so a view of another class under
      // this id throws ClassCastException.
      id = R.id.sbv_guest;
      SwitchButtonView sbvGuest = ViewBindings.findChildViewById(rootView, id);
      if (sbvGuest == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_sel_all_name;
      TextView tvSelAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelAllName == null) {
        break missingId;
      }

      // rootView and rlContainer hold the same object.
      return new LayoutSelContactsSelAllAndGuestBinding((LinearLayout) rootView, imgSelect,
          rlContainer, rlGuest, rlSelAll, sbvGuest, tvGuest, tvSelAllName);
    }
    // For example, a missing tv_guest yields a message ending in that id's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
