/*
 * Binds the message-input layout, whose root is a RelativeLayout: inflate creates the tree and
 * bind finds the send button, message field, more icon, recipient row, send wrapper, recipient
 * detail and name views, and the send-to label. The root doubles as layoutInputWrapper.
 * WmLayoutBulletControlViewBinding.bind also calls bind here on its included layout, so a missing
 * child here makes that outer binding fail too, with this child's name.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.SelectUserNameView;

public final class WmLayoutMsgInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMeetingMessage;

  @NonNull
  public final ImageView imgViewMore;

  /**
   * Same object as rootView; bind assigns the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout layoutInputWrapper;

  @NonNull
  public final RelativeLayout layoutMsgTo;

  @NonNull
  public final LinearLayout llBtnSend;

  @NonNull
  public final TextView privateUserDetail;

  @NonNull
  public final SelectUserNameView privateUserName;

  @NonNull
  public final TextView txtSendTo;

  private WmLayoutMsgInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMeetingMessage, @NonNull ImageView imgViewMore,
      @NonNull RelativeLayout layoutInputWrapper, @NonNull RelativeLayout layoutMsgTo,
      @NonNull LinearLayout llBtnSend, @NonNull TextView privateUserDetail,
      @NonNull SelectUserNameView privateUserName, @NonNull TextView txtSendTo) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMeetingMessage = etMeetingMessage;
    this.imgViewMore = imgViewMore;
    this.layoutInputWrapper = layoutInputWrapper;
    this.layoutMsgTo = layoutMsgTo;
    this.llBtnSend = llBtnSend;
    this.privateUserDetail = privateUserDetail;
    this.privateUserName = privateUserName;
    this.txtSendTo = txtSendTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutMsgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutMsgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view this layout's root; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.wm_layout_msg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated tree or an existing one, such as the included view passed in
   * by WmLayoutBulletControlViewBinding.bind; lookups run in field order and the first absent view
   * ends the block.
   */
  @NonNull
  public static WmLayoutMsgInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMeetingMessage;
      EditText etMeetingMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMeetingMessage == null) {
        break missingId;
      }

      id = R.id.imgViewMore;
      ImageView imgViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMore == null) {
        break missingId;
      }

      // No id check for the wrapper: findChildViewById only searches below rootView, so the root
      // is cast instead. The cast sits between the lookups, so a root that is not a RelativeLayout
      // fails here with ClassCastException after btnSend, etMeetingMessage and imgViewMore were
      // found.
      RelativeLayout layoutInputWrapper = (RelativeLayout) rootView;

      id = R.id.layoutMsgTo;
      RelativeLayout layoutMsgTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgTo == null) {
        break missingId;
      }

      id = R.id.llBtnSend;
      LinearLayout llBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSend == null) {
        break missingId;
      }

      id = R.id.privateUserDetail;
      TextView privateUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (privateUserDetail == null) {
        break missingId;
      }

      id = R.id.privateUserName;
      SelectUserNameView privateUserName = ViewBindings.findChildViewById(rootView, id);
      if (privateUserName == null) {
        break missingId;
      }

      id = R.id.txtSendTo;
      TextView txtSendTo = ViewBindings.findChildViewById(rootView, id);
      if (txtSendTo == null) {
        break missingId;
      }

      return new WmLayoutMsgInputBinding((RelativeLayout) rootView, btnSend, etMeetingMessage,
          imgViewMore, layoutInputWrapper, layoutMsgTo, llBtnSend, privateUserDetail,
          privateUserName, txtSendTo);
    }
    // Only reached after a break, when id still holds the first missing view; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
