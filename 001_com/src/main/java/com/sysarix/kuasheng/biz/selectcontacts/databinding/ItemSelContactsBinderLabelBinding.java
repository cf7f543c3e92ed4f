/*
 * Gives typed access to the item_sel_contacts_binder_label layout, a LinearLayout row holding a
 * divider view and a TextView. inflate creates the row and passes its root to bind. bind looks up
 * margin_divider and then tv_name and keeps both in final fields. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsBinderLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final TextView tvName;

  private ItemSelContactsBinderLabelBinding(@NonNull LinearLayout rootView,
      @NonNull View marginDivider, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.marginDivider = marginDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsBinderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsBinderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true the row is added below,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_binder_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsBinderLabelBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // margin_divider is checked first, so it is the id named when both children are missing.
    missingId: {
      id = R.id.margin_divider;
      // The divider is held as a plain View, so any view class with this id is accepted; only
      // tv_name carries a type constraint.
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemSelContactsBinderLabelBinding((LinearLayout) rootView, marginDivider, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
