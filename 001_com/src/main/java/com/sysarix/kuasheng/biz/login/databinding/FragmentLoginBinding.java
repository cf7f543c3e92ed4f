/*
 * Binds the fragment_login layout, whose FrameLayout root holds five included sub-layouts and a
 * KyeVideoView. bind finds each included root by id and passes it to that include's own binding
 * bind method, so those fields hold nested bindings rather than raw views; the video view is kept
 * as a view. The inflate overloads create the tree and route through bind. Any lookup miss ends in
 * an exception naming the absent id, so a constructed instance has every field set.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.fullscreenvideoview.KyeVideoView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, typed as a FrameLayout, so there are two references to one view.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This and the next four fields are nested bindings; views inside an include are reached through
   * that binding's own fields.
   */
  @NonNull
  public final IncludeLoginStateAccountBinding includeLoginStateAccount;

  @NonNull
  public final IncludeLoginStatePwdBinding includeLoginStatePwd;

  @NonNull
  public final IncludeLoginStateSelTypeBinding includeLoginStateSelType;

  @NonNull
  public final IncludeLoginStateSmsBinding includeLoginStateSms;

  @NonNull
  public final IncludeLoginStateSmsInputBinding includeLoginStateSmsInput;

  @NonNull
  public final KyeVideoView keyVideoview;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as container.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull IncludeLoginStateAccountBinding includeLoginStateAccount,
      @NonNull IncludeLoginStatePwdBinding includeLoginStatePwd,
      @NonNull IncludeLoginStateSelTypeBinding includeLoginStateSelType,
      @NonNull IncludeLoginStateSmsBinding includeLoginStateSms,
      @NonNull IncludeLoginStateSmsInputBinding includeLoginStateSmsInput,
      @NonNull KyeVideoView keyVideoview) {
    this.rootView = rootView;
    this.container = container;
    this.includeLoginStateAccount = includeLoginStateAccount;
    this.includeLoginStatePwd = includeLoginStatePwd;
    this.includeLoginStateSelType = includeLoginStateSelType;
    this.includeLoginStateSms = includeLoginStateSms;
    this.includeLoginStateSmsInput = includeLoginStateSmsInput;
    this.keyVideoview = keyVideoview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the FrameLayout root that bind
    // casts; attachment follows separately.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must not be null here even though the parameter is Nullable, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if all children exist.
      FrameLayout container = (FrameLayout) rootView;

      // Each include is located by id, and its view is passed to the matching binding's bind.
      // Nothing here catches what that nested call throws, so any exception reaches the caller
      // unchanged.
      id = R.id.include_login_state_account;
      View includeLoginStateAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginStateAccount == null) {
        break missingId;
      }
      IncludeLoginStateAccountBinding binding_includeLoginStateAccount = IncludeLoginStateAccountBinding.bind(includeLoginStateAccount);

      id = R.id.include_login_state_pwd;
      View includeLoginStatePwd = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginStatePwd == null) {
        break missingId;
      }
      IncludeLoginStatePwdBinding binding_includeLoginStatePwd = IncludeLoginStatePwdBinding.bind(includeLoginStatePwd);

      id = R.id.include_login_state_sel_type;
      View includeLoginStateSelType = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginStateSelType == null) {
        break missingId;
      }
      IncludeLoginStateSelTypeBinding binding_includeLoginStateSelType = IncludeLoginStateSelTypeBinding.bind(includeLoginStateSelType);

      id = R.id.include_login_state_sms;
      View includeLoginStateSms = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginStateSms == null) {
        break missingId;
      }
      IncludeLoginStateSmsBinding binding_includeLoginStateSms = IncludeLoginStateSmsBinding.bind(includeLoginStateSms);

      id = R.id.include_login_state_sms_input;
      View includeLoginStateSmsInput = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginStateSmsInput == null) {
        break missingId;
      }
      IncludeLoginStateSmsInputBinding binding_includeLoginStateSmsInput = IncludeLoginStateSmsInputBinding.bind(includeLoginStateSmsInput);

      // Last lookup. Since id is assigned before each search, a missing key_videoview leaves its
      // id for the exception below.
      id = R.id.key_videoview;
      KyeVideoView keyVideoview = ViewBindings.findChildViewById(rootView, id);
      if (keyVideoview == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, container,
          binding_includeLoginStateAccount, binding_includeLoginStatePwd,
          binding_includeLoginStateSelType, binding_includeLoginStateSms,
          binding_includeLoginStateSmsInput, keyVideoview);
    }
    // Names only the missing id checked in this block, for example include_login_state_sms when
    // that whole include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
