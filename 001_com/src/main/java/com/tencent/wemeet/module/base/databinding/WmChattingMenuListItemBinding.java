/*
 * Binds a menu list item whose root LinearLayout is itself one of the named views. The root is
 * taken by cast rather than looked up, and the only searched child is the text view
 * chattingMenuListItemTv. A binding is returned only when that child exists; otherwise a
 * NullPointerException names it.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmChattingMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one cast.
   */
  @NonNull
  public final LinearLayout chattingMenuListItem;

  @NonNull
  public final TextView chattingMenuListItemTv;

  private WmChattingMenuListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chattingMenuListItem, @NonNull TextView chattingMenuListItemTv) {
    this.rootView = rootView;
    this.chattingMenuListItem = chattingMenuListItem;
    this.chattingMenuListItemTv = chattingMenuListItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChattingMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no layout params from the XML root are applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChattingMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only shapes the layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_chatting_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChattingMenuListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup helper searches below rootView, not rootView itself, so the root's own id could
      // not be found by it; the cast is used instead. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout chattingMenuListItem = (LinearLayout) rootView;

      id = R.id.chattingMenuListItemTv;
      TextView chattingMenuListItemTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingMenuListItemTv == null) {
        break missingId;
      }

      return new WmChattingMenuListItemBinding((LinearLayout) rootView, chattingMenuListItem,
          chattingMenuListItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
