/*
 * Binds fragment_conversation: a FrameLayout root containing a RelativeLayout, a PullDrawerLayout,
 * a RecyclerView, a SmartRefreshLayout and two included sub-layouts. For each included layout,
 * bind finds the include's root view and hands it to that sub-layout's own binding class, so
 * foldTopContainer and topbar are binding objects rather than views. Lookups run in field order,
 * and the first missing id aborts with a NullPointerException naming it. The inflate overloads
 * only build the tree and defer to bind.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.pull.PullDrawerLayout;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Nested binding: reach the included layout's views through its fields, and the include's root
   * view through its getRoot.
   */
  @NonNull
  public final ConversationListItemFoldTopBinding foldTopContainer;

  @NonNull
  public final PullDrawerLayout pulldrawer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutSearchTopBarBinding topbar;

  private FragmentConversationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull ConversationListItemFoldTopBinding foldTopContainer,
      @NonNull PullDrawerLayout pulldrawer, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutSearchTopBarBinding topbar) {
    this.rootView = rootView;
    this.container = container;
    this.foldTopContainer = foldTopContainer;
    this.pulldrawer = pulldrawer;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the FrameLayout root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fold_top_container;
      // Typed as plain View because it is only passed on to
      // ConversationListItemFoldTopBinding.bind, never stored directly.
      View foldTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (foldTopContainer == null) {
        break missingId;
      }
      // Runs before pulldrawer and the later lookups, so anything it raises comes before those ids
      // are checked.
      ConversationListItemFoldTopBinding binding_foldTopContainer = ConversationListItemFoldTopBinding.bind(foldTopContainer);

      id = R.id.pulldrawer;
      PullDrawerLayout pulldrawer = ViewBindings.findChildViewById(rootView, id);
      if (pulldrawer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Same pattern as fold_top_container: the include's root is found here and then wrapped by
      // LayoutSearchTopBarBinding.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      LayoutSearchTopBarBinding binding_topbar = LayoutSearchTopBarBinding.bind(topbar);

      // Receives the nested bindings, not the raw include views, which remain reachable only
      // through those bindings.
      return new FragmentConversationBinding((FrameLayout) rootView, container,
          binding_foldTopContainer, pulldrawer, recycler, refreshLayout, binding_topbar);
    }
    // id is the last id assigned before the break, so it names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
