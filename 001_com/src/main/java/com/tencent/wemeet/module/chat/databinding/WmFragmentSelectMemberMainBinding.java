/*
 * Gives typed access to a layout that holds a message input field and a member-selection view.
 * inflate attaches the layout's views directly to the caller's parent and then binds that parent,
 * so the parent becomes the root that getRoot returns. bind looks up the two required children by
 * ID, starting with the input field, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberView;

import java.util.Objects;

public final class WmFragmentSelectMemberMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInputMsg;

  @NonNull
  public final PrivateChatSelectMemberView privateChatSelectView;

  private WmFragmentSelectMemberMainBinding(@NonNull View rootView, @NonNull EditText etInputMsg,
      @NonNull PrivateChatSelectMemberView privateChatSelectView) {
    this.rootView = rootView;
    this.etInputMsg = etInputMsg;
    this.privateChatSelectView = privateChatSelectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentSelectMemberMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the views below are attached to
    // it and it is the view that gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_fragment_select_member_main, parent);
    return bind(parent);
  }

  @NonNull
  public static WmFragmentSelectMemberMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInputMsg;
      EditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.privateChatSelectView;
      PrivateChatSelectMemberView privateChatSelectView = ViewBindings.findChildViewById(rootView, id);
      if (privateChatSelectView == null) {
        break missingId;
      }

      return new WmFragmentSelectMemberMainBinding(rootView, etInputMsg, privateChatSelectView);
    }
    // id still holds the ID of the lookup that failed. If the input field is present but the
    // selection view is absent, the message names privateChatSelectView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
