/*
 * Wraps the item_sel_contacts_organization_duty layout, whose RelativeLayout root holds a name
 * text view and a vCheck view. Inflating passes the new root to bind, which looks up both children
 * by id and throws if either is absent.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsOrganizationDutyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vCheck;

  /**
   * Reachable only through bind, after both lookups have returned non-null views.
   */
  private ItemSelContactsOrganizationDutyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull View vCheck) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsOrganizationDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsOrganizationDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sel_contacts_organization_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsOrganizationDutyBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is checked before v_check, so if both are missing the exception names tv_name.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemSelContactsOrganizationDutyBinding((RelativeLayout) rootView, tvName, vCheck);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
