/*
 * Binds the views of the wm_pstn_dial_invite_dial_view layout to typed final fields, so callers
 * can use them without looking them up. A caller either uses inflate, which inflates that layout
 * into a given parent and then binds the parent, or calls bind on a view that already holds the
 * layout. bind looks up every required child id in a fixed order and builds the binding only when
 * all of them are found. The first id with no matching child stops binding with an exception that
 * names that id. Because every field is final, a binding keeps the same view instances for its
 * whole lifetime.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.HideNumberEditText;

import java.util.Objects;

/**
 * Holds one reference for each required view, plus the root that was searched. Instances come only
 * from bind, since the constructor is private.
 */
public final class WmPstnDialInviteDialViewBinding implements ViewBinding {
  /**
   * This is the view that bind searched. After inflate, it is the parent container, not a view
   * created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnInviteFindContacts;

  @NonNull
  public final Button btnInviteUser;

  @NonNull
  public final TextView dialogStatusDes;

  @NonNull
  public final TextView dialogStatusDetail;

  @NonNull
  public final ImageView dialogStatusImg;

  @NonNull
  public final ConstraintLayout dialogStatusLayout;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final HideNumberEditText etPhoneNumber;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so those views can
   * be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupPhoneNumberCalling;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout llDialInvitePhoneGroupView;

  @NonNull
  public final LinearLayout lvChooseCountry;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout tilPhoneNumber;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDialInviteCountryName;

  @NonNull
  public final TextView tvDialInviteNicknameError;

  @NonNull
  public final TextView tvDialInviteNumberError;

  @NonNull
  public final TextView tvDialInviteTitleName;

  @NonNull
  public final TextView tvDialInviteTitlePhone;

  @NonNull
  public final TextView tvDialInviteTitlePhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberCalling;

  @NonNull
  public final View vDialInviteCountryDevLine;

  @NonNull
  public final View vDialInviteNameDevLine;

  @NonNull
  public final View vDialInviteNumberDevLine;

  @NonNull
  public final View vDialInvitePhoneDevLine;

  private WmPstnDialInviteDialViewBinding(@NonNull View rootView,
      @NonNull TextView btnInviteFindContacts, @NonNull Button btnInviteUser,
      @NonNull TextView dialogStatusDes, @NonNull TextView dialogStatusDetail,
      @NonNull ImageView dialogStatusImg, @NonNull ConstraintLayout dialogStatusLayout,
      @NonNull EditText etNickname, @NonNull HideNumberEditText etPhoneNumber,
      @NonNull Group groupPhoneNumberCalling, @NonNull HeaderView headerView,
      @NonNull LinearLayout llDialInvitePhoneGroupView, @NonNull LinearLayout lvChooseCountry,
      @NonNull TextView textView3, @NonNull LinearLayout tilPhoneNumber,
      @NonNull TextView tvCountryCode, @NonNull TextView tvDialInviteCountryName,
      @NonNull TextView tvDialInviteNicknameError, @NonNull TextView tvDialInviteNumberError,
      @NonNull TextView tvDialInviteTitleName, @NonNull TextView tvDialInviteTitlePhone,
      @NonNull TextView tvDialInviteTitlePhoneNumber, @NonNull TextView tvPhoneNumberCalling,
      @NonNull View vDialInviteCountryDevLine, @NonNull View vDialInviteNameDevLine,
      @NonNull View vDialInviteNumberDevLine, @NonNull View vDialInvitePhoneDevLine) {
    this.rootView = rootView;
    this.btnInviteFindContacts = btnInviteFindContacts;
    this.btnInviteUser = btnInviteUser;
    this.dialogStatusDes = dialogStatusDes;
    this.dialogStatusDetail = dialogStatusDetail;
    this.dialogStatusImg = dialogStatusImg;
    this.dialogStatusLayout = dialogStatusLayout;
    this.etNickname = etNickname;
    this.etPhoneNumber = etPhoneNumber;
    this.groupPhoneNumberCalling = groupPhoneNumberCalling;
    this.headerView = headerView;
    this.llDialInvitePhoneGroupView = llDialInvitePhoneGroupView;
    this.lvChooseCountry = lvChooseCountry;
    this.textView3 = textView3;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvCountryCode = tvCountryCode;
    this.tvDialInviteCountryName = tvDialInviteCountryName;
    this.tvDialInviteNicknameError = tvDialInviteNicknameError;
    this.tvDialInviteNumberError = tvDialInviteNumberError;
    this.tvDialInviteTitleName = tvDialInviteTitleName;
    this.tvDialInviteTitlePhone = tvDialInviteTitlePhone;
    this.tvDialInviteTitlePhoneNumber = tvDialInviteTitlePhoneNumber;
    this.tvPhoneNumberCalling = tvPhoneNumberCalling;
    this.vDialInviteCountryDevLine = vDialInviteCountryDevLine;
    this.vDialInviteNameDevLine = vDialInviteNameDevLine;
    this.vDialInviteNumberDevLine = vDialInviteNumberDevLine;
    this.vDialInvitePhoneDevLine = vDialInvitePhoneDevLine;
  }

  /**
   * Returns the view given to bind. For a binding made by inflate, that is the parent container,
   * which also keeps any other children it already had.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the common three-argument form, there is no attachToParent flag: the layout is always
   * added into parent, so parent must not be null.
   */
  @NonNull
  public static WmPstnDialInviteDialViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because parent receives the layout and becomes the binding root. A
    // null parent fails here with the message "parent" instead of failing later inside inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views under parent, so the lookups in bind find
    // them as children of parent.
    inflater.inflate(R.layout.wm_pstn_dial_invite_dial_view, parent);
    // Binds parent directly. For an attached inflation, inflate would return parent itself anyway.
    return bind(parent);
  }

  /**
   * Searches the descendants of rootView for each id, and findChildViewById returns null when none
   * matches. No binding is returned unless all 26 views are found. If a view has a matching id but
   * a class that does not fit the declared type, it fails with ClassCastException at the
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static WmPstnDialInviteDialViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // In this labeled block, any failed lookup breaks out, skipping the constructor call and
    // falling through to the error code. The return at the end of the block is the only normal
    // exit.
    missingId: {
      // Checks run in field order, so when several views are missing, only the first one found
      // missing is reported.
      id = R.id.btnInviteFindContacts;
      TextView btnInviteFindContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFindContacts == null) {
        break missingId;
      }

      id = R.id.btnInviteUser;
      Button btnInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteUser == null) {
        break missingId;
      }

      id = R.id.dialogStatusDes;
      TextView dialogStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusDes == null) {
        break missingId;
      }

      id = R.id.dialogStatusDetail;
      TextView dialogStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusDetail == null) {
        break missingId;
      }

      id = R.id.dialogStatusImg;
      ImageView dialogStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusImg == null) {
        break missingId;
      }

      id = R.id.dialogStatusLayout;
      ConstraintLayout dialogStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusLayout == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      HideNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.groupPhoneNumberCalling;
      Group groupPhoneNumberCalling = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoneNumberCalling == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.llDialInvitePhoneGroupView;
      LinearLayout llDialInvitePhoneGroupView = ViewBindings.findChildViewById(rootView, id);
      if (llDialInvitePhoneGroupView == null) {
        break missingId;
      }

      id = R.id.lvChooseCountry;
      LinearLayout lvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseCountry == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      LinearLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDialInviteCountryName;
      TextView tvDialInviteCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInviteCountryName == null) {
        break missingId;
      }

      id = R.id.tvDialInviteNicknameError;
      TextView tvDialInviteNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInviteNicknameError == null) {
        break missingId;
      }

      id = R.id.tvDialInviteNumberError;
      TextView tvDialInviteNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInviteNumberError == null) {
        break missingId;
      }

      id = R.id.tvDialInviteTitleName;
      TextView tvDialInviteTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInviteTitleName == null) {
        break missingId;
      }

      id = R.id.tvDialInviteTitlePhone;
      TextView tvDialInviteTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInviteTitlePhone == null) {
        break missingId;
      }

      id = R.id.tvDialInviteTitlePhoneNumber;
      TextView tvDialInviteTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInviteTitlePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberCalling;
      TextView tvPhoneNumberCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberCalling == null) {
        break missingId;
      }

      id = R.id.vDialInviteCountryDevLine;
      View vDialInviteCountryDevLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialInviteCountryDevLine == null) {
        break missingId;
      }

      id = R.id.vDialInviteNameDevLine;
      View vDialInviteNameDevLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialInviteNameDevLine == null) {
        break missingId;
      }

      id = R.id.vDialInviteNumberDevLine;
      View vDialInviteNumberDevLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialInviteNumberDevLine == null) {
        break missingId;
      }

      id = R.id.vDialInvitePhoneDevLine;
      View vDialInvitePhoneDevLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialInvitePhoneDevLine == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. Arguments follow the constructor's
      // parameter order, which matches the order the fields are declared in.
      return new WmPstnDialInviteDialViewBinding(rootView, btnInviteFindContacts, btnInviteUser,
          dialogStatusDes, dialogStatusDetail, dialogStatusImg, dialogStatusLayout, etNickname,
          etPhoneNumber, groupPhoneNumberCalling, headerView, llDialInvitePhoneGroupView, lvChooseCountry,
          textView3, tilPhoneNumber, tvCountryCode, tvDialInviteCountryName, tvDialInviteNicknameError,
          tvDialInviteNumberError, tvDialInviteTitleName, tvDialInviteTitlePhone, tvDialInviteTitlePhoneNumber,
          tvPhoneNumberCalling, vDialInviteCountryDevLine, vDialInviteNameDevLine, vDialInviteNumberDevLine,
          vDialInvitePhoneDevLine);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns that
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view. For example, removing tvCountryCode from the layout makes
    // bind fail here, naming that id, after the first 14 lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
