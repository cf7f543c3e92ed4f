/*
 * Binds a chat record screen inflated straight into a caller-supplied parent: a header view, a
 * swipe-to-refresh container, a record list and an empty-state text view. inflate adds the
 * layout's children to the parent and then binds that parent, so getRoot returns the parent rather
 * than a new view. bind resolves the four children by id and throws, naming the first one missing.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.chat.ChatRecordListView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmChatRecordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatRecordListView chatRecordListView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private WmChatRecordViewBinding(@NonNull View rootView,
      @NonNull ChatRecordListView chatRecordListView, @NonNull TextView emptyView,
      @NonNull HeaderView headerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.chatRecordListView = chatRecordListView;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent". There is no one-argument inflate
    // because the layout is added straight into a parent.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated children to parent immediately; calling this twice on the same parent
    // adds a second copy.
    inflater.inflate(R.layout.wm_chat_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmChatRecordViewBinding bind(@NonNull View rootView) {
    // Lookups run list view, empty view, header, refresh layout; the exception reports only the
    // first absent id.
    int id;
    missingId: {
      id = R.id.chatRecordListView;
      ChatRecordListView chatRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordListView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the
      // root.
      return new WmChatRecordViewBinding(rootView, chatRecordListView, emptyView, headerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
