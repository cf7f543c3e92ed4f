/*
 * Binds the fragment_contacts_team_normal_content layout, a FrameLayout root, to five required
 * children: a ContactsTeamNormalDropDownMenu, an included no-data layout, a LinearLayout, a
 * RecyclerView and a TextView. inflate builds the tree and passes it to bind, which looks the
 * children up in the order dropdownmenu, layout_no_data, ll_content, rv_recycler, tv_dismiss_team.
 * The first lookup that returns null ends the search, and its id is reported in a
 * NullPointerException; otherwise all five go into the private constructor.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;
import com.sysarix.kuasheng.contacts.ui.widget.popup.ContactsTeamNormalDropDownMenu;

public final class FragmentContactsTeamNormalContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContactsTeamNormalDropDownMenu dropdownmenu;

  @NonNull
  public final LayoutContactsNoDataBinding layoutNoData;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvDismissTeam;

  private FragmentContactsTeamNormalContentBinding(@NonNull FrameLayout rootView,
      @NonNull ContactsTeamNormalDropDownMenu dropdownmenu,
      @NonNull LayoutContactsNoDataBinding layoutNoData, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvRecycler, @NonNull TextView tvDismissTeam) {
    this.rootView = rootView;
    this.dropdownmenu = dropdownmenu;
    this.layoutNoData = layoutNoData;
    this.llContent = llContent;
    this.rvRecycler = rvRecycler;
    this.tvDismissTeam = tvDismissTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsTeamNormalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsTeamNormalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes; a true attachToParent is honoured by
    // addView afterwards.
    View root = inflater.inflate(R.layout.fragment_contacts_team_normal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsTeamNormalContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dropdownmenu;
      // findChildViewById is generic, so its result is cast to ContactsTeamNormalDropDownMenu by
      // assignment; a view of another class under this id throws ClassCastException.
      ContactsTeamNormalDropDownMenu dropdownmenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownmenu == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Only the no-data child is wrapped; its nested bind may itself throw if that layout lacks
      // its own required views.
      LayoutContactsNoDataBinding binding_layoutNoData = LayoutContactsNoDataBinding.bind(layoutNoData);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // Last check in the chain; e.g. if only tv_dismiss_team is absent, the four views already
      // found are dropped and the message names tv_dismiss_team.
      id = R.id.tv_dismiss_team;
      TextView tvDismissTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissTeam == null) {
        break missingId;
      }

      return new FragmentContactsTeamNormalContentBinding((FrameLayout) rootView, dropdownmenu,
          binding_layoutNoData, llContent, rvRecycler, tvDismissTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
