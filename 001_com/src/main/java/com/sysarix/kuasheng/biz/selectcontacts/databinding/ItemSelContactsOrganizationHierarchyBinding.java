/*
 * Binds the item_sel_contacts_organization_hierarchy layout, a RelativeLayout root with one
 * required text view, tvName. Inflation hands the root to bind, which fails fast if that child is
 * missing.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsOrganizationHierarchyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemSelContactsOrganizationHierarchyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsOrganizationHierarchyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsOrganizationHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only sets layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_sel_contacts_organization_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsOrganizationHierarchyBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so the only failure path reports tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root ties this holder to a RelativeLayout root; other root types throw
      // ClassCastException.
      return new ItemSelContactsOrganizationHierarchyBinding((RelativeLayout) rootView, tvName);
    }
    // Reached only by the break above; the resource name makes the error point to the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
