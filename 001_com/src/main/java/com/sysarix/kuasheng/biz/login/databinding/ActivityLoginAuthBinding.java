/*
 * Binds the activity_login_auth layout, whose top view is a RelativeLayout, to ten typed children:
 * four TextViews, two ImageViews, two Buttons and two LinearLayouts. inflate creates the view
 * tree, and bind checks the ten ids in field order. bind returns a binding only when all ten
 * exist; otherwise it throws with the resource name of the first missing id. getRoot hands back
 * the RelativeLayout itself.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class ActivityLoginAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelWebLogin;

  @NonNull
  public final TextView confirmLoginErrorText;

  @NonNull
  public final TextView confirmLoginTip;

  @NonNull
  public final ImageView imgClientIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginPanel;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final TextView multiportDescText;

  @NonNull
  public final Button reloginBtn;

  /**
   * Argument order matches field order. The two Buttons and the several TextViews share types, so
   * a mix-up here would still compile.
   */
  private ActivityLoginAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelWebLogin, @NonNull TextView confirmLoginErrorText,
      @NonNull TextView confirmLoginTip, @NonNull ImageView imgClientIcon,
      @NonNull ImageView ivBack, @NonNull Button loginBtn, @NonNull LinearLayout loginPanel,
      @NonNull LinearLayout messageFragmentContainer, @NonNull TextView multiportDescText,
      @NonNull Button reloginBtn) {
    this.rootView = rootView;
    this.cancelWebLogin = cancelWebLogin;
    this.confirmLoginErrorText = confirmLoginErrorText;
    this.confirmLoginTip = confirmLoginTip;
    this.imgClientIcon = imgClientIcon;
    this.ivBack = ivBack;
    this.loginBtn = loginBtn;
    this.loginPanel = loginPanel;
    this.messageFragmentContainer = messageFragmentContainer;
    this.multiportDescText = multiportDescText;
    this.reloginBtn = reloginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the root itself rather than the parent, which
    // bind needs. addView then attaches the root if asked.
    View root = inflater.inflate(R.layout.activity_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_web_login;
      // cancel_web_login is looked up first, so a layout missing several views reports this one
      // before any later id.
      TextView cancelWebLogin = ViewBindings.findChildViewById(rootView, id);
      if (cancelWebLogin == null) {
        break missingId;
      }

      id = R.id.confirm_login_error_text;
      TextView confirmLoginErrorText = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoginErrorText == null) {
        break missingId;
      }

      id = R.id.confirm_login_tip;
      TextView confirmLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoginTip == null) {
        break missingId;
      }

      id = R.id.img_client_icon;
      ImageView imgClientIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClientIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_panel;
      LinearLayout loginPanel = ViewBindings.findChildViewById(rootView, id);
      if (loginPanel == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      // message_fragment_container only has to exist as a LinearLayout; the binding does nothing
      // with its children.
      LinearLayout messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.multiport_desc_text;
      TextView multiportDescText = ViewBindings.findChildViewById(rootView, id);
      if (multiportDescText == null) {
        break missingId;
      }

      id = R.id.relogin_btn;
      Button reloginBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloginBtn == null) {
        break missingId;
      }

      // Every local here is non-null, which is what lets the fields carry @NonNull.
      return new ActivityLoginAuthBinding((RelativeLayout) rootView, cancelWebLogin,
          confirmLoginErrorText, confirmLoginTip, imgClientIcon, ivBack, loginBtn, loginPanel,
          messageFragmentContainer, multiportDescText, reloginBtn);
    }
    // For example, with relogin_btn removed from the layout, the first nine lookups succeed, id
    // ends as R.id.relogin_btn, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
