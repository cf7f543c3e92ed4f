/*
 * Holds typed references to the main contacts screen: an action bar above two frame containers,
 * one for contacts and one for top contacts. inflate creates the layout and hands its root to
 * bind. bind checks the three ids in a fixed order and builds the binding only when all are found.
 * Otherwise it throws with the resource name of the first id that was not found.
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

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout contactsContainer;

  @NonNull
  public final FrameLayout topContactsContainer;

  private ActivityContactsBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout contactsContainer,
      @NonNull FrameLayout topContactsContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contactsContainer = contactsContainer;
    this.topContactsContainer = topContactsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root. The manual addView below is the
    // only attach step when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The lookup order decides what gets reported. If both frame containers are absent, the
      // error names contacts_container, because the break happens there before
      // top_contacts_container is tried.
      id = R.id.contacts_container;
      FrameLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.top_contacts_container;
      FrameLayout topContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContactsContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; a
      // different root type fails here with ClassCastException.
      return new ActivityContactsBinding((LinearLayout) rootView, actionBar, contactsContainer,
          topContactsContainer);
    }
    // The resource name, for example "package:id/top_contacts_container", is resolved from the
    // view's Resources only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
