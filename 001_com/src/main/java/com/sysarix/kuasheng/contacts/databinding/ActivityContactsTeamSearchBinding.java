/*
 * Binds the team search screen. inflate builds activity_contacts_team_search and passes its root
 * to bind, which finds four required children by id and keeps them in final fields. Instances come
 * only from bind, so each holds a non-null FrameLayout, EditText, plain View and TextView, with
 * getRoot returning the LinearLayout root.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsTeamSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contactsContainer;

  @NonNull
  public final EditText scEditQuery;

  /**
   * Typed only as View, so any view class placed under sc_line satisfies the lookup.
   */
  @NonNull
  public final View scLine;

  @NonNull
  public final TextView scTvCancel;

  private ActivityContactsTeamSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contactsContainer, @NonNull EditText scEditQuery, @NonNull View scLine,
      @NonNull TextView scTvCancel) {
    this.rootView = rootView;
    this.contactsContainer = contactsContainer;
    this.scEditQuery = scEditQuery;
    this.scLine = scLine;
    this.scTvCancel = scTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_contacts_team_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsTeamSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.contacts_container;
      // If contacts_container is absent, the block exits with id still set to
      // R.id.contacts_container, and the later views are never checked.
      FrameLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.sc_edit_query;
      EditText scEditQuery = ViewBindings.findChildViewById(rootView, id);
      if (scEditQuery == null) {
        break missingId;
      }

      id = R.id.sc_line;
      View scLine = ViewBindings.findChildViewById(rootView, id);
      if (scLine == null) {
        break missingId;
      }

      id = R.id.sc_tv_cancel;
      TextView scTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (scTvCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is a
      // different type.
      return new ActivityContactsTeamSearchBinding((LinearLayout) rootView, contactsContainer,
          scEditQuery, scLine, scTvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
