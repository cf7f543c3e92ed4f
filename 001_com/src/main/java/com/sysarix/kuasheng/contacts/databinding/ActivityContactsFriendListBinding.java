/*
 * Binds the friend-list screen under a LinearLayout root. It holds an action bar, a divider, a
 * head image, an included no-data layout with its own nested binding, a friend-apply row, a
 * recycler list, name and count labels, and a badge label for unread items. inflate creates the
 * layout and bind resolves the nine ids in order. The included layout is handed to its own binding
 * before the remaining lookups continue. A binding is returned only when every id resolves;
 * otherwise bind throws with the first missing resource name.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.badgeview.BGABadgeTextView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final LayoutContactsNoDataBinding layoutNoData;

  @NonNull
  public final RelativeLayout llFriendApply;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final BGABadgeTextView tvUnreadNum;

  private ActivityContactsFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull View bottomLine,
      @NonNull ImageView contactsItemHead, @NonNull LayoutContactsNoDataBinding layoutNoData,
      @NonNull RelativeLayout llFriendApply, @NonNull RecyclerView rvRecycler,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull BGABadgeTextView tvUnreadNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomLine = bottomLine;
    this.contactsItemHead = contactsItemHead;
    this.layoutNoData = layoutNoData;
    this.llFriendApply = llFriendApply;
    this.rvRecycler = rvRecycler;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching is done separately below, so
    // root is the layout's own root that bind expects.
    View root = inflater.inflate(R.layout.activity_contacts_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsFriendListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view type declared under bottom_line is
      // accepted.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // The included layout's root is found as a plain View by its id; its own children are
      // resolved by the nested bind on the next step.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups. If a view after it is missing,
      // this binding is discarded along with the exception.
      LayoutContactsNoDataBinding binding_layoutNoData = LayoutContactsNoDataBinding.bind(layoutNoData);

      id = R.id.ll_friend_apply;
      RelativeLayout llFriendApply = ViewBindings.findChildViewById(rootView, id);
      if (llFriendApply == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      // The unread count uses BGABadgeTextView. A different view type under tv_unread_num fails
      // the assignment with ClassCastException.
      BGABadgeTextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The nested no-data binding is
      // stored in place of its raw view.
      return new ActivityContactsFriendListBinding((LinearLayout) rootView, actionBar, bottomLine,
          contactsItemHead, binding_layoutNoData, llFriendApply, rvRecycler, tvName, tvNum,
          tvUnreadNum);
    }
    // The order decides the report. If rv_recycler and tv_num are both absent, id is
    // R.id.rv_recycler at the break, so only rv_recycler is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
