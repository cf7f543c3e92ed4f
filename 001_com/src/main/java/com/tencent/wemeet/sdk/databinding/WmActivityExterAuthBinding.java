/*
 * Binds the external-auth screen, whose root is an ExternalAuthView holding a confirm-login
 * button, a header, an avatar view and four TextViews. Both inflate overloads inflate detached,
 * optionally attach to the parent and then call bind. bind looks up the seven children in
 * declaration order and throws naming the first missing one, so a returned binding never has a
 * null field.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.account.external_auth.view.ExternalAuthView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;

public final class WmActivityExterAuthBinding implements ViewBinding {
  @NonNull
  private final ExternalAuthView rootView;

  @NonNull
  public final Button btnConfirmLogin;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SelfAvatarView ivExternalAuthAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUseOtherAccountLogin;

  @NonNull
  public final TextView tvWelcome;

  private WmActivityExterAuthBinding(@NonNull ExternalAuthView rootView,
      @NonNull Button btnConfirmLogin, @NonNull HeaderView headerView,
      @NonNull SelfAvatarView ivExternalAuthAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvTips, @NonNull TextView tvUseOtherAccountLogin,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnConfirmLogin = btnConfirmLogin;
    this.headerView = headerView;
    this.ivExternalAuthAvatar = ivExternalAuthAvatar;
    this.tvNickname = tvNickname;
    this.tvTips = tvTips;
    this.tvUseOtherAccountLogin = tvUseOtherAccountLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ExternalAuthView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityExterAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityExterAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here; the view is not yet added.
    View root = inflater.inflate(R.layout.wm_activity_exter_auth, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null; the one-argument
      // overload never gets here, since it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityExterAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and each stores its id first, so the block exits with id set
      // to the earliest absent child.
      id = R.id.btnConfirmLogin;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // variable's type, so a view of another type fails with ClassCastException.
      Button btnConfirmLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLogin == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivExternalAuthAvatar;
      SelfAvatarView ivExternalAuthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExternalAuthAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUseOtherAccountLogin;
      TextView tvUseOtherAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUseOtherAccountLogin == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Also casts the root, which throws ClassCastException if the layout root is not an
      // ExternalAuthView.
      return new WmActivityExterAuthBinding((ExternalAuthView) rootView, btnConfirmLogin, headerView,
          ivExternalAuthAvatar, tvNickname, tvTips, tvUseOtherAccountLogin, tvWelcome);
    }
    // Example: if btnConfirmLogin and headerView are found but ivExternalAuthAvatar is not, id is
    // R.id.ivExternalAuthAvatar and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
