/*
 * Binds the item_sel_contacts_organization_label layout, whose LinearLayout root holds a close
 * icon, a confirm text, a name text and a line view. Inflation passes the root to bind, which
 * checks each required child by id in turn. It throws on the first one missing; if none is
 * missing, it returns a holder whose llContainer is the root itself.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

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

import com.sysarix.kuasheng.biz.selectcontacts.R;

/**
 * The root doubles as llContainer, so getRoot() and llContainer return the same LinearLayout.
 */
public final class ItemSelContactsOrganizationLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemSelContactsOrganizationLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsOrganizationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsOrganizationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching is done below, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_organization_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsOrganizationLabelBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is iv_close, tv_confirm, tv_name, v_line; the exception names whichever
    // of these is first missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llContainer is taken from the root instead of an id lookup, so a root that is not a
      // LinearLayout throws ClassCastException here, before tv_confirm is even checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All four looked-up children are non-null at this point, and llContainer is the same
      // LinearLayout as the first argument.
      return new ItemSelContactsOrganizationLabelBinding((LinearLayout) rootView, ivClose,
          llContainer, tvConfirm, tvName, vLine);
    }
    // id holds the failed lookup, for example v_line if the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
