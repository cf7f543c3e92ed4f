/*
 * Binds the fragment_group_manager layout, which nests four item layouts beside two plain
 * LinearLayouts under a LinearLayout root. bind finds each child by id in order. Each of the four
 * item views is passed to its item binding's bind, so the holder exposes
 * ItemGroupManagerSwitchConfigBinding and ItemGroupManagerRightLeftBinding objects rather than raw
 * views. A missing id stops the search and throws; the private constructor runs only once all six
 * are found.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemInvite and itemInviteConfirm share one binding type, as do itemTeamManager and
   * itemTeamOwner; each wraps a different view found under its own id, so they are separate
   * instances over separate subtrees.
   */
  @NonNull
  public final ItemGroupManagerSwitchConfigBinding itemInvite;

  @NonNull
  public final ItemGroupManagerSwitchConfigBinding itemInviteConfirm;

  @NonNull
  public final ItemGroupManagerRightLeftBinding itemTeamManager;

  @NonNull
  public final ItemGroupManagerRightLeftBinding itemTeamOwner;

  @NonNull
  public final LinearLayout llNormalTeamOp;

  @NonNull
  public final LinearLayout llOwnerOp;

  /**
   * Private and called only by bind, which passes the four item bindings already built on top of
   * the found views.
   */
  private FragmentGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGroupManagerSwitchConfigBinding itemInvite,
      @NonNull ItemGroupManagerSwitchConfigBinding itemInviteConfirm,
      @NonNull ItemGroupManagerRightLeftBinding itemTeamManager,
      @NonNull ItemGroupManagerRightLeftBinding itemTeamOwner,
      @NonNull LinearLayout llNormalTeamOp, @NonNull LinearLayout llOwnerOp) {
    this.rootView = rootView;
    this.itemInvite = itemInvite;
    this.itemInviteConfirm = itemInviteConfirm;
    this.itemTeamManager = itemTeamManager;
    this.itemTeamOwner = itemTeamOwner;
    this.llNormalTeamOp = llNormalTeamOp;
    this.llOwnerOp = llOwnerOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root; a true attachToParent
    // then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManagerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_invite;
      // Kept as a plain View because its only use is as the root handed to the item binding on the
      // next step.
      View itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing item view is reported by this method under
      // the item's own id, such as item_invite, and the item binding always receives a found view.
      ItemGroupManagerSwitchConfigBinding binding_itemInvite = ItemGroupManagerSwitchConfigBinding.bind(itemInvite);

      id = R.id.item_invite_confirm;
      View itemInviteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteConfirm == null) {
        break missingId;
      }
      ItemGroupManagerSwitchConfigBinding binding_itemInviteConfirm = ItemGroupManagerSwitchConfigBinding.bind(itemInviteConfirm);

      id = R.id.item_team_manager;
      View itemTeamManager = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamManager == null) {
        break missingId;
      }
      // ItemGroupManagerRightLeftBinding wraps the two team items, while the two invite items use
      // the switch-config binding; swapping a view's layout means changing its type here and in
      // the field.
      ItemGroupManagerRightLeftBinding binding_itemTeamManager = ItemGroupManagerRightLeftBinding.bind(itemTeamManager);

      id = R.id.item_team_owner;
      View itemTeamOwner = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamOwner == null) {
        break missingId;
      }
      ItemGroupManagerRightLeftBinding binding_itemTeamOwner = ItemGroupManagerRightLeftBinding.bind(itemTeamOwner);

      // The two LinearLayouts are checked last, so a layout that lacks both item_team_owner and
      // llOwnerOp reports item_team_owner.
      id = R.id.llNormalTeamOp;
      LinearLayout llNormalTeamOp = ViewBindings.findChildViewById(rootView, id);
      if (llNormalTeamOp == null) {
        break missingId;
      }

      id = R.id.llOwnerOp;
      LinearLayout llOwnerOp = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerOp == null) {
        break missingId;
      }

      // The item bindings are passed instead of the raw views found above; the root cast requires
      // a LinearLayout.
      return new FragmentGroupManagerBinding((LinearLayout) rootView, binding_itemInvite,
          binding_itemInviteConfirm, binding_itemTeamManager, binding_itemTeamOwner,
          llNormalTeamOp, llOwnerOp);
    }
    // Names the first id that was not found; the break leaves id holding it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
