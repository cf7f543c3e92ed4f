/*
 * Gives typed access to the fragment_select_contacts_top layout: a FrameLayout root with a
 * LinearLayout content area and two included sections. bind looks up content, then layout_search,
 * then view_sel_contacts_search. It wraps each included section in its own binding class before
 * building the instance, so callers reach those sections' views through layoutSearch and
 * viewSelContactsSearch. inflate only creates the tree, optionally attaches it, and delegates to
 * bind.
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
import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalSearchBinding;

public final class FragmentSelectContactsTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LayoutGlobalSearchBinding layoutSearch;

  @NonNull
  public final ViewSelContactsSearchBinding viewSelContactsSearch;

  private FragmentSelectContactsTopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull LayoutGlobalSearchBinding layoutSearch,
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
  public static FragmentSelectContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; when attachToParent is true the root is added below,
    // so a null parent is acceptable only when that flag is false.
    View root = inflater.inflate(R.layout.fragment_select_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsTopBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // The order of lookups decides which id the error names when several are missing; content is
    // checked first.
    missingId: {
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
      // Any exception this nested bind throws, including one for a missing view inside the
      // included layout, passes straight out of this method; the missing-id message below covers
      // only the three top-level ids.
      LayoutGlobalSearchBinding binding_layoutSearch = LayoutGlobalSearchBinding.bind(layoutSearch);

      id = R.id.view_sel_contacts_search;
      View viewSelContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSelContactsSearch == null) {
        break missingId;
      }
      // The same applies here: this nested binding is built only after layout_search has already
      // bound successfully.
      ViewSelContactsSearchBinding binding_viewSelContactsSearch = ViewSelContactsSearchBinding.bind(viewSelContactsSearch);

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentSelectContactsTopBinding((FrameLayout) rootView, content, binding_layoutSearch, binding_viewSelContactsSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
