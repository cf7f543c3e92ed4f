/*
 * Binds the member-tip item layout R.layout.item_binder_focus_menbers_tip, whose RelativeLayout
 * root must contain a TextView with id tvItemFocusMemberTips. rootTipsNameItem is the root itself,
 * so it and getRoot() are the same object.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderFocusMenbersTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootTipsNameItem;

  @NonNull
  public final TextView tvItemFocusMemberTips;

  private ItemBinderFocusMenbersTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootTipsNameItem, @NonNull TextView tvItemFocusMemberTips) {
    this.rootView = rootView;
    this.rootTipsNameItem = rootTipsNameItem;
    this.tvItemFocusMemberTips = tvItemFocusMemberTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderFocusMenbersTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderFocusMenbersTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_binder_focus_menbers_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderFocusMenbersTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the only lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check.
      RelativeLayout rootTipsNameItem = (RelativeLayout) rootView;

      id = R.id.tvItemFocusMemberTips;
      TextView tvItemFocusMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFocusMemberTips == null) {
        break missingId;
      }

      return new ItemBinderFocusMenbersTipBinding((RelativeLayout) rootView, rootTipsNameItem,
          tvItemFocusMemberTips);
    }
    // Only the tip TextView can be missing, so id here always holds tvItemFocusMemberTips and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
