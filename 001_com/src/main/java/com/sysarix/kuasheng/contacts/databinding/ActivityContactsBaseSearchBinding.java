/*
 * Binds the base search layout: a LinearLayout root holding a frame for search content and an
 * included search bar. The search bar is exposed through its own nested binding. inflate creates
 * the views and bind resolves them by id in a fixed order, so a caller gets either a complete
 * binding or an exception naming the first absent view.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalTopSearchEditBinding;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsBaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contactsBaseSearchContent;

  @NonNull
  public final LayoutGlobalTopSearchEditBinding searchView;

  private ActivityContactsBaseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contactsBaseSearchContent,
      @NonNull LayoutGlobalTopSearchEditBinding searchView) {
    this.rootView = rootView;
    this.contactsBaseSearchContent = contactsBaseSearchContent;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself. Because of that, the call returns the
    // inflated root rather than the parent, and bind can search under the right view.
    View root = inflater.inflate(R.layout.activity_contacts_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBaseSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.contacts_base_search_content;
      FrameLayout contactsBaseSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (contactsBaseSearchContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The included layout's root is fetched as a plain View. Only its id is known at this level;
      // its inner views are resolved by the nested bind below.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Delegating to the included layout's binding means callers reach the search bar's children
      // through searchView's fields, not as direct fields of this class.
      LayoutGlobalTopSearchEditBinding binding_searchView = LayoutGlobalTopSearchEditBinding.bind(searchView);

      // The root is cast to LinearLayout, so this layout must have a LinearLayout root or a
      // ClassCastException follows.
      return new ActivityContactsBaseSearchBinding((LinearLayout) rootView, contactsBaseSearchContent,
          binding_searchView);
    }
    // When the search bar is the only absent view, id is R.id.search_view here, and the message
    // reports that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
