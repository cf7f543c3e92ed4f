/*
 * Binds the top part of the select-contacts search screen, whose root is a FrameLayout: a
 * LinearLayout content area plus two included layouts, each wrapped in its own binding. inflate
 * builds the tree and hands it to bind. bind finds content first, then each included view, and
 * converts each included view into its nested binding right after finding it. The instance is
 * built only if all three are present.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalSearchEditBinding;

public final class FragmentSelectContactsSearchTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding for a shared search edit layout from the common UI module. Its children are
   * reached through it.
   */
  @NonNull
  public final LayoutGlobalSearchEditBinding layoutSearch;

  /**
   * A nested binding for an included layout from this package. It is built by that class's own
   * bind from the found view.
   */
  @NonNull
  public final ViewSelContactsSearchBinding viewSelContactsSearch;

  private FragmentSelectContactsSearchTopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull LayoutGlobalSearchEditBinding layoutSearch,
      @NonNull ViewSelContactsSearchBinding viewSelContactsSearch) {
    this.rootView = rootView;
    this.content = content;
    this.layoutSearch = layoutSearch;
    this.viewSelContactsSearch = viewSelContactsSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens in the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_contacts_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsSearchTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one view is missing:
      // content, then layout_search, then view_sel_contacts_search.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The found view is wrapped at once, so it is bound before the next lookup runs.
      LayoutGlobalSearchEditBinding binding_layoutSearch = LayoutGlobalSearchEditBinding.bind(layoutSearch);

      id = R.id.view_sel_contacts_search;
      View viewSelContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSelContactsSearch == null) {
        break missingId;
      }
      // Same pattern for the second included layout. The raw view is only kept long enough to
      // build its binding.
      ViewSelContactsSearchBinding binding_viewSelContactsSearch = ViewSelContactsSearchBinding.bind(viewSelContactsSearch);

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentSelectContactsSearchTopBinding((FrameLayout) rootView, content,
          binding_layoutSearch, binding_viewSelContactsSearch);
    }
    // id still holds the last id looked up, which is the missing one, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
