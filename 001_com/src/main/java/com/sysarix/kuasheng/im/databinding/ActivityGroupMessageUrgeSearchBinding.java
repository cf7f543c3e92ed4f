/*
 * Binds the activity_group_message_urge_search layout, a LinearLayout root with no action bar. The
 * root instead carries a search bar (card, clearable text field, icon area, cancel text), an
 * organization-or-person selector with an up/down image, and a FrameLayout container. The inflate
 * overloads feed the root to bind. bind resolves nine children in a fixed order and builds the
 * binding only if every one is found.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.im.R;

public final class ActivityGroupMessageUrgeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivDownOrUp;

  /**
   * A child LinearLayout found by id, not the root; getRoot() returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout llBarSearchRoot;

  @NonNull
  public final LinearLayout llSearchIcon;

  @NonNull
  public final LinearLayout llSelOrganizationOrPerson;

  @NonNull
  public final CardView searchBarCt;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrganizationOrPerson;

  /**
   * Three LinearLayout and two TextView parameters sit side by side. A reordered call would still
   * compile but put views in the wrong fields, so arguments must follow this order.
   */
  private ActivityGroupMessageUrgeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivDownOrUp,
      @NonNull LinearLayout llBarSearchRoot, @NonNull LinearLayout llSearchIcon,
      @NonNull LinearLayout llSelOrganizationOrPerson, @NonNull CardView searchBarCt,
      @NonNull ClearableEditText searchView, @NonNull TextView tvCancel,
      @NonNull TextView tvOrganizationOrPerson) {
    this.rootView = rootView;
    this.container = container;
    this.ivDownOrUp = ivDownOrUp;
    this.llBarSearchRoot = llBarSearchRoot;
    this.llSearchIcon = llSearchIcon;
    this.llSelOrganizationOrPerson = llSelOrganizationOrPerson;
    this.searchBarCt = searchBarCt;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvOrganizationOrPerson = tvOrganizationOrPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMessageUrgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMessageUrgeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. Otherwise bind always receives the
    // inflated root, never parent.
    View root = inflater.inflate(R.layout.activity_group_message_urge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMessageUrgeSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed, for the error message.
    int id;
    // Nine checks run in field order. If tv_cancel is missing, the seven views found before it are
    // discarded, id equals R.id.tv_cancel at the break, and the message names it.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivDownOrUp;
      ImageView ivDownOrUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDownOrUp == null) {
        break missingId;
      }

      // Snake-case ids such as ll_bar_search_root, search_bar_ct, search_view and tv_cancel map to
      // camel-case fields. The other ids already match their field names, so search for either
      // spelling when renaming.
      id = R.id.ll_bar_search_root;
      LinearLayout llBarSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBarSearchRoot == null) {
        break missingId;
      }

      id = R.id.llSearchIcon;
      LinearLayout llSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (llSearchIcon == null) {
        break missingId;
      }

      id = R.id.llSelOrganizationOrPerson;
      LinearLayout llSelOrganizationOrPerson = ViewBindings.findChildViewById(rootView, id);
      if (llSelOrganizationOrPerson == null) {
        break missingId;
      }

      id = R.id.search_bar_ct;
      CardView searchBarCt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCt == null) {
        break missingId;
      }

      id = R.id.search_view;
      // ClearableEditText is cast from the lookup result by assignment. If the id names a
      // different view type, a ClassCastException is thrown here instead of the missing-view
      // error.
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOrganizationOrPerson;
      TextView tvOrganizationOrPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationOrPerson == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups pass, so a wrong root type appears only for
      // an otherwise complete layout.
      return new ActivityGroupMessageUrgeSearchBinding((LinearLayout) rootView, container,
          ivDownOrUp, llBarSearchRoot, llSearchIcon, llSelOrganizationOrPerson, searchBarCt,
          searchView, tvCancel, tvOrganizationOrPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
