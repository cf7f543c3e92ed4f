/*
 * Binds the profile card's pop-up menu layout: a LinearLayout root with eleven child views found
 * by id, namely three ImageViews, five LinearLayouts and three TextViews. Callers get the views as
 * public final fields. inflate creates the layout and hands it to bind, which resolves all eleven
 * ids in a fixed order and throws on the first that is absent, so a constructed binding never
 * holds a null view.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class ProfileCardTopMorePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddFrequentContacts;

  @NonNull
  public final ImageView ivAddSpecial;

  @NonNull
  public final ImageView ivUnfriend;

  @NonNull
  public final LinearLayout llAddFrequentContacts;

  @NonNull
  public final LinearLayout llAddSpecial;

  @NonNull
  public final LinearLayout llUnfriend;

  @NonNull
  public final LinearLayout popLine1;

  @NonNull
  public final LinearLayout popLine2;

  @NonNull
  public final TextView tvAddFrequentContacts;

  @NonNull
  public final TextView tvAddSpecial;

  @NonNull
  public final TextView tvUnfriend;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ProfileCardTopMorePopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddFrequentContacts, @NonNull ImageView ivAddSpecial,
      @NonNull ImageView ivUnfriend, @NonNull LinearLayout llAddFrequentContacts,
      @NonNull LinearLayout llAddSpecial, @NonNull LinearLayout llUnfriend,
      @NonNull LinearLayout popLine1, @NonNull LinearLayout popLine2,
      @NonNull TextView tvAddFrequentContacts, @NonNull TextView tvAddSpecial,
      @NonNull TextView tvUnfriend) {
    this.rootView = rootView;
    this.ivAddFrequentContacts = ivAddFrequentContacts;
    this.ivAddSpecial = ivAddSpecial;
    this.ivUnfriend = ivUnfriend;
    this.llAddFrequentContacts = llAddFrequentContacts;
    this.llAddSpecial = llAddSpecial;
    this.llUnfriend = llUnfriend;
    this.popLine1 = popLine1;
    this.popLine2 = popLine2;
    this.tvAddFrequentContacts = tvAddFrequentContacts;
    this.tvAddSpecial = tvAddSpecial;
    this.tvUnfriend = tvUnfriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardTopMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the pop-up root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardTopMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params. The
    // view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_top_more_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardTopMorePopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    // The lookup order also fixes which id is reported when more than one view is missing. With
    // both iv_unfriend and tv_unfriend absent, the message names iv_unfriend.
    missingId: {
      id = R.id.iv_add_frequent_contacts;
      // Each lookup reassigns id first, so at any break id holds exactly the view that returned
      // null.
      ImageView ivAddFrequentContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFrequentContacts == null) {
        break missingId;
      }

      id = R.id.iv_add_special;
      ImageView ivAddSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSpecial == null) {
        break missingId;
      }

      id = R.id.iv_unfriend;
      ImageView ivUnfriend = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfriend == null) {
        break missingId;
      }

      id = R.id.ll_add_frequent_contacts;
      LinearLayout llAddFrequentContacts = ViewBindings.findChildViewById(rootView, id);
      if (llAddFrequentContacts == null) {
        break missingId;
      }

      id = R.id.ll_add_special;
      LinearLayout llAddSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llAddSpecial == null) {
        break missingId;
      }

      id = R.id.ll_unfriend;
      LinearLayout llUnfriend = ViewBindings.findChildViewById(rootView, id);
      if (llUnfriend == null) {
        break missingId;
      }

      // popLine1 and popLine2 are required like the rest; removing either from the layout makes
      // bind throw.
      id = R.id.pop_line1;
      LinearLayout popLine1 = ViewBindings.findChildViewById(rootView, id);
      if (popLine1 == null) {
        break missingId;
      }

      id = R.id.pop_line2;
      LinearLayout popLine2 = ViewBindings.findChildViewById(rootView, id);
      if (popLine2 == null) {
        break missingId;
      }

      id = R.id.tv_add_frequent_contacts;
      TextView tvAddFrequentContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrequentContacts == null) {
        break missingId;
      }

      id = R.id.tv_add_special;
      TextView tvAddSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSpecial == null) {
        break missingId;
      }

      id = R.id.tv_unfriend;
      TextView tvUnfriend = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfriend == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups returned non-null views. The root cast fails if the
      // layout root is not a LinearLayout.
      return new ProfileCardTopMorePopBinding((LinearLayout) rootView, ivAddFrequentContacts,
          ivAddSpecial, ivUnfriend, llAddFrequentContacts, llAddSpecial, llUnfriend, popLine1,
          popLine2, tvAddFrequentContacts, tvAddSpecial, tvUnfriend);
    }
    // Resolves the failing id to its resource name, so the message shows a readable id instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
