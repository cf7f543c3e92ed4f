/*
 * Binds the user detail screen's layout to an action bar plus nine nested bindings, one per
 * included row layout, so callers reach a row's inner views through that row's own binding object.
 * inflate creates the tree and passes it to bind. bind finds each row's container view by id and
 * passes that view to the row binding's own bind method before moving to the next id. An instance
 * exists only if every lookup succeeds; otherwise bind throws naming the first missing id. Fields
 * are final and set once by the private constructor.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Holds a binding object rather than a view: its root is the view found under head_layout, and
   * its own fields reach the header's children.
   */
  @NonNull
  public final ItemSelfProfileCardHeaderBinding headLayout;

  @NonNull
  public final ItemKeyValueEditBinding nameLayout;

  @NonNull
  public final ItemKeyValueEditBinding phoneLayout;

  @NonNull
  public final ItemKeyValueEditBinding remarkLayout;

  @NonNull
  public final ItemKeyValueEditBinding responsibilitieLayout;

  @NonNull
  public final ItemKeyValueEditBinding signatureLayout;

  /**
   * This row uses the second key-value binding class, unlike the other seven key-value rows, so it
   * is bound differently from them.
   */
  @NonNull
  public final ItemKeyValueEdit2Binding siteLayout;

  @NonNull
  public final ItemKeyValueEditBinding sixLayout;

  @NonNull
  public final ItemKeyValueEditBinding sortNumberLayout;

  /**
   * Private so that only bind creates instances, after resolving every row. Argument order in
   * bind's return statement must match this list, since seven parameters share
   * ItemKeyValueEditBinding and a swap would compile.
   */
  private ActivityUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull ItemSelfProfileCardHeaderBinding headLayout,
      @NonNull ItemKeyValueEditBinding nameLayout, @NonNull ItemKeyValueEditBinding phoneLayout,
      @NonNull ItemKeyValueEditBinding remarkLayout,
      @NonNull ItemKeyValueEditBinding responsibilitieLayout,
      @NonNull ItemKeyValueEditBinding signatureLayout,
      @NonNull ItemKeyValueEdit2Binding siteLayout, @NonNull ItemKeyValueEditBinding sixLayout,
      @NonNull ItemKeyValueEditBinding sortNumberLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.headLayout = headLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.remarkLayout = remarkLayout;
    this.responsibilitieLayout = responsibilitieLayout;
    this.signatureLayout = signatureLayout;
    this.siteLayout = siteLayout;
    this.sixLayout = sixLayout;
    this.sortNumberLayout = sortNumberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each row is found as a plain View and wrapped at once by its binding class's bind, so nested
   * bindings are built in id order, from head_layout to sort_number_layout. Any exception a nested
   * bind raises propagates out of this method unchanged, before later outer ids are checked.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.head_layout;
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      // The null check just above runs first, so the nested bind is never given a null view.
      ItemSelfProfileCardHeaderBinding bindingHeadLayout = ItemSelfProfileCardHeaderBinding.bind(headLayout);

      id = R.id.name_layout;
      View nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingNameLayout = ItemKeyValueEditBinding.bind(nameLayout);

      id = R.id.phone_layout;
      View phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingPhoneLayout = ItemKeyValueEditBinding.bind(phoneLayout);

      id = R.id.remark_layout;
      View remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingRemarkLayout = ItemKeyValueEditBinding.bind(remarkLayout);

      id = R.id.responsibilitie_layout;
      View responsibilitieLayout = ViewBindings.findChildViewById(rootView, id);
      if (responsibilitieLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingResponsibilitieLayout = ItemKeyValueEditBinding.bind(responsibilitieLayout);

      id = R.id.signature_layout;
      View signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingSignatureLayout = ItemKeyValueEditBinding.bind(signatureLayout);

      id = R.id.site_layout;
      View siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }
      ItemKeyValueEdit2Binding bindingSiteLayout = ItemKeyValueEdit2Binding.bind(siteLayout);

      id = R.id.six_layout;
      View sixLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingSixLayout = ItemKeyValueEditBinding.bind(sixLayout);

      id = R.id.sort_number_layout;
      View sortNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortNumberLayout == null) {
        break missingId;
      }
      ItemKeyValueEditBinding bindingSortNumberLayout = ItemKeyValueEditBinding.bind(sortNumberLayout);

      return new ActivityUserDetailBinding((LinearLayout) rootView, actionBar, bindingHeadLayout,
          bindingNameLayout, bindingPhoneLayout, bindingRemarkLayout,
          bindingResponsibilitieLayout, bindingSignatureLayout, bindingSiteLayout,
          bindingSixLayout, bindingSortNumberLayout);
    }
    // Reached only through a break, so id identifies the action bar or an outer row container that
    // was not found; problems inside a row surface from that row's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
