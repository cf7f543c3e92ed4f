/*
 * Holds typed references to fifteen descendant views of one form (ConstraintLayout containers, an
 * AppCompatEditText, an ImageView, text views and a CommonProgressButton), so callers can use
 * fields instead of repeated lookups. inflate places the layout's children directly into the
 * caller's parent and then passes that parent to bind, so the parent becomes the binding's root.
 * bind finds every child by ID and either builds the binding or throws, naming the first absent
 * ID. The constructor is private, so instances only come from bind, and every field is non-null.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;

public final class WmInviteMraInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnInvite;

  @NonNull
  public final ConstraintLayout clClusterContainer;

  @NonNull
  public final ConstraintLayout clInputContainer;

  @NonNull
  public final ConstraintLayout clProtocolContainer;

  @NonNull
  public final AppCompatEditText evInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rlTitleBar;

  @NonNull
  public final TextView tvAdvanceSettings;

  @NonNull
  public final TextView tvCallingStatus;

  @NonNull
  public final TextView tvCluster;

  @NonNull
  public final TextView tvClusterlSelect;

  @NonNull
  public final TextView tvInviteTips;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance passes through bind, which has already proved each argument
   * non-null.
   */
  private WmInviteMraInfoViewBinding(@NonNull View rootView, @NonNull CommonProgressButton btnInvite,
      @NonNull ConstraintLayout clClusterContainer, @NonNull ConstraintLayout clInputContainer,
      @NonNull ConstraintLayout clProtocolContainer, @NonNull AppCompatEditText evInput,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rlTitleBar,
      @NonNull TextView tvAdvanceSettings, @NonNull TextView tvCallingStatus,
      @NonNull TextView tvCluster, @NonNull TextView tvClusterlSelect,
      @NonNull TextView tvInviteTips, @NonNull TextView tvProtocol,
      @NonNull TextView tvProtocolSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.clClusterContainer = clClusterContainer;
    this.clInputContainer = clInputContainer;
    this.clProtocolContainer = clProtocolContainer;
    this.evInput = evInput;
    this.ivClose = ivClose;
    this.rlTitleBar = rlTitleBar;
    this.tvAdvanceSettings = tvAdvanceSettings;
    this.tvCallingStatus = tvCallingStatus;
    this.tvCluster = tvCluster;
    this.tvClusterlSelect = tvClusterlSelect;
    this.tvInviteTips = tvInviteTips;
    this.tvProtocol = tvProtocol;
    this.tvProtocolSelect = tvProtocolSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container searched by bind. After inflate this is the parent the caller
    // supplied.
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout to parent whenever parent is
   * non-null. The layout's children therefore end up under parent, and bind is run on parent
   * itself rather than on a new root.
   */
  @NonNull
  public static WmInviteMraInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This explicit test makes a null parent fail here with
    // the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_invite_mra_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInviteMraInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a full run returns from inside it. Any break lands after it with id still
    // holding the ID whose lookup just failed, so later children are never searched.
    missingId: {
      id = R.id.btnInvite;
      // findChildViewById casts to the declared type. If the view with this ID is of another
      // class, the assignment throws ClassCastException rather than taking the missing-view path.
      CommonProgressButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.clClusterContainer;
      ConstraintLayout clClusterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClusterContainer == null) {
        break missingId;
      }

      id = R.id.clInputContainer;
      ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInputContainer == null) {
        break missingId;
      }

      id = R.id.clProtocolContainer;
      ConstraintLayout clProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProtocolContainer == null) {
        break missingId;
      }

      id = R.id.evInput;
      AppCompatEditText evInput = ViewBindings.findChildViewById(rootView, id);
      if (evInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      ConstraintLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAdvanceSettings;
      TextView tvAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.tvCallingStatus;
      TextView tvCallingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingStatus == null) {
        break missingId;
      }

      id = R.id.tvCluster;
      TextView tvCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvCluster == null) {
        break missingId;
      }

      id = R.id.tvClusterlSelect;
      TextView tvClusterlSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClusterlSelect == null) {
        break missingId;
      }

      id = R.id.tvInviteTips;
      TextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvProtocolSelect;
      TextView tvProtocolSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new WmInviteMraInfoViewBinding(rootView, btnInvite, clClusterContainer, clInputContainer,
          clProtocolContainer, evInput, ivClose, rlTitleBar, tvAdvanceSettings, tvCallingStatus,
          tvCluster, tvClusterlSelect, tvInviteTips, tvProtocol, tvProtocolSelect, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view. It throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
