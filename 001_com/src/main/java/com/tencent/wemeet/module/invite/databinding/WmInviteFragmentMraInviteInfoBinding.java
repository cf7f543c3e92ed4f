/*
 * Binds the wm_invite_fragment_mra_invite_info layout, whose ConstraintLayout root contains one
 * InviteMraInfoView. inflate creates the layout, attaches it to parent only when asked, and calls
 * bind. bind finds the child by id and either returns a complete binding or throws a
 * NullPointerException naming the missing view.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteMraInfoView;

public final class WmInviteFragmentMraInviteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InviteMraInfoView inviteMraInfoView;

  private WmInviteFragmentMraInviteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull InviteMraInfoView inviteMraInfoView) {
    this.rootView = rootView;
    this.inviteMraInfoView = inviteMraInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteFragmentMraInviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteFragmentMraInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout. When attachToParent is true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.wm_invite_fragment_mra_invite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteFragmentMraInviteInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If inviteMraInfoView is absent, the block is left with id still equal to
    // R.id.inviteMraInfoView, which the error path below turns into a resource name.
    missingId: {
      id = R.id.inviteMraInfoView;
      InviteMraInfoView inviteMraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (inviteMraInfoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WmInviteFragmentMraInviteInfoBinding((ConstraintLayout) rootView,
          inviteMraInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
