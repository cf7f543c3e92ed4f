/*
 * Binds the views of the wm_meeting_qrcode_view layout to typed final fields, so callers reach
 * them without repeated lookups. inflate adds the layout straight into a caller-supplied parent,
 * and that parent becomes the binding root. bind then looks up each required child under the root
 * in a fixed sequence and passes them all to the private constructor. A binding exists only when
 * every lookup succeeds. The first absent id stops construction with a NullPointerException that
 * names that id, so a binding is never partly built.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

/**
 * Holds one reference per required view of the layout. Instances come only from bind, since the
 * constructor is private, and the fields are final, so a binding keeps the same views for its
 * whole life.
 */
public final class WmMeetingQrcodeViewBinding implements ViewBinding {
  /**
   * The view that bind was called with. When the binding comes from inflate, this is the caller's
   * parent container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout dashLine;

  @NonNull
  public final FrameLayout halfCircleL;

  @NonNull
  public final FrameLayout halfCircleR;

  /**
   * HeaderView is a custom widget type. The view carrying this id must be of that class, or the
   * lookup in bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View leftDecorator;

  @NonNull
  public final View leftLine;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final ConstraintLayout onlyQrCodeContainer;

  @NonNull
  public final ImageView onlyQrCodeLogo;

  @NonNull
  public final ImageView onlyQrCodePic;

  @NonNull
  public final ConstraintLayout qrCodeBottom;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final TextView qrCodeEndDate;

  @NonNull
  public final FrameLayout qrCodeFailedPage;

  @NonNull
  public final ScrollView qrCodeLayout;

  @NonNull
  public final ImageView qrCodeLogo;

  @NonNull
  public final ConstraintLayout qrCodeLogoHorizon;

  /**
   * Written with the fully qualified AppCompatTextView name although the class is also imported.
   * Both spellings refer to the same type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView qrCodeMeetCode;

  @NonNull
  public final ConstraintLayout qrCodeMeetCodeContainer;

  @NonNull
  public final TextView qrCodeMinutes;

  @NonNull
  public final LinearLayout qrCodePic;

  @NonNull
  public final ImageView qrCodePicContent;

  @NonNull
  public final TextView qrCodeScanHint;

  @NonNull
  public final TextView qrCodeStartDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView qrCodeSubject;

  @NonNull
  public final TextView qrCodeSwitchText;

  @NonNull
  public final ConstraintLayout qrCodeTimeContainer;

  @NonNull
  public final TextView qrCodeTimeEnd;

  @NonNull
  public final TextView qrCodeTimeStart;

  @NonNull
  public final ConstraintLayout qrCodeTitle;

  @NonNull
  public final TextView qrTimeZone;

  @NonNull
  public final TextView reloadQrCode;

  @NonNull
  public final View rightDecorator;

  /**
   * Filled from the resource id right_line, not rightLine. This is the one field whose id spelling
   * differs, so a rename on either side must keep the two in step.
   */
  @NonNull
  public final View rightLine;

  @NonNull
  public final LinearLayout saveQrCode;

  @NonNull
  public final ImageView secretIcon;

  @NonNull
  public final LinearLayout switchCard;

  @NonNull
  public final TextView textView2;

  private WmMeetingQrcodeViewBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull FrameLayout dashLine, @NonNull FrameLayout halfCircleL,
      @NonNull FrameLayout halfCircleR, @NonNull HeaderView headerView,
      @NonNull ImageView imageView2, @NonNull View leftDecorator, @NonNull View leftLine,
      @NonNull RelativeLayout line, @NonNull ConstraintLayout onlyQrCodeContainer,
      @NonNull ImageView onlyQrCodeLogo, @NonNull ImageView onlyQrCodePic,
      @NonNull ConstraintLayout qrCodeBottom, @NonNull ConstraintLayout qrCodeContainer,
      @NonNull TextView qrCodeEndDate, @NonNull FrameLayout qrCodeFailedPage,
      @NonNull ScrollView qrCodeLayout, @NonNull ImageView qrCodeLogo,
      @NonNull ConstraintLayout qrCodeLogoHorizon,
      @NonNull androidx.appcompat.widget.AppCompatTextView qrCodeMeetCode,
      @NonNull ConstraintLayout qrCodeMeetCodeContainer, @NonNull TextView qrCodeMinutes,
      @NonNull LinearLayout qrCodePic, @NonNull ImageView qrCodePicContent,
      @NonNull TextView qrCodeScanHint, @NonNull TextView qrCodeStartDate,
      @NonNull androidx.appcompat.widget.AppCompatTextView qrCodeSubject,
      @NonNull TextView qrCodeSwitchText, @NonNull ConstraintLayout qrCodeTimeContainer,
      @NonNull TextView qrCodeTimeEnd, @NonNull TextView qrCodeTimeStart,
      @NonNull ConstraintLayout qrCodeTitle, @NonNull TextView qrTimeZone,
      @NonNull TextView reloadQrCode, @NonNull View rightDecorator, @NonNull View rightLine,
      @NonNull LinearLayout saveQrCode, @NonNull ImageView secretIcon,
      @NonNull LinearLayout switchCard, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dashLine = dashLine;
    this.halfCircleL = halfCircleL;
    this.halfCircleR = halfCircleR;
    this.headerView = headerView;
    this.imageView2 = imageView2;
    this.leftDecorator = leftDecorator;
    this.leftLine = leftLine;
    this.line = line;
    this.onlyQrCodeContainer = onlyQrCodeContainer;
    this.onlyQrCodeLogo = onlyQrCodeLogo;
    this.onlyQrCodePic = onlyQrCodePic;
    this.qrCodeBottom = qrCodeBottom;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeEndDate = qrCodeEndDate;
    this.qrCodeFailedPage = qrCodeFailedPage;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeLogo = qrCodeLogo;
    this.qrCodeLogoHorizon = qrCodeLogoHorizon;
    this.qrCodeMeetCode = qrCodeMeetCode;
    this.qrCodeMeetCodeContainer = qrCodeMeetCodeContainer;
    this.qrCodeMinutes = qrCodeMinutes;
    this.qrCodePic = qrCodePic;
    this.qrCodePicContent = qrCodePicContent;
    this.qrCodeScanHint = qrCodeScanHint;
    this.qrCodeStartDate = qrCodeStartDate;
    this.qrCodeSubject = qrCodeSubject;
    this.qrCodeSwitchText = qrCodeSwitchText;
    this.qrCodeTimeContainer = qrCodeTimeContainer;
    this.qrCodeTimeEnd = qrCodeTimeEnd;
    this.qrCodeTimeStart = qrCodeTimeStart;
    this.qrCodeTitle = qrCodeTitle;
    this.qrTimeZone = qrTimeZone;
    this.reloadQrCode = reloadQrCode;
    this.rightDecorator = rightDecorator;
    this.rightLine = rightLine;
    this.saveQrCode = saveQrCode;
    this.secretIcon = secretIcon;
    this.switchCard = switchCard;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and then binds against parent itself, so child lookups search
   * all of the container's content. Views with the same ids already in that parent can therefore
   * be matched instead of the newly inflated ones. A null parent fails at requireNonNull with the
   * message "parent" before any inflation happens.
   */
  @NonNull
  public static WmMeetingQrcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes this two-argument inflate attach the layout to parent. Its return
    // value is discarded because bind works from parent.
    inflater.inflate(R.layout.wm_meeting_qrcode_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMeetingQrcodeViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the last
    // id that was tried.
    int id;
    // A labeled block used as a forward jump. Each break skips straight to the error code, and the
    // block's only normal exit is the return at its end, so the code after the block runs only
    // when a view is missing.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches the views below rootView. If rootView is not a ViewGroup,
      // nothing can be found, and this first lookup, bottomDivider, already fails.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dashLine;
      // The result type is taken from the local variable. A view that has the right id but a
      // different class throws ClassCastException here, not the missing-id exception.
      FrameLayout dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.halfCircleL;
      FrameLayout halfCircleL = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleL == null) {
        break missingId;
      }

      id = R.id.halfCircleR;
      FrameLayout halfCircleR = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleR == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.leftDecorator;
      View leftDecorator = ViewBindings.findChildViewById(rootView, id);
      if (leftDecorator == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.onlyQrCodeContainer;
      ConstraintLayout onlyQrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodeContainer == null) {
        break missingId;
      }

      id = R.id.onlyQrCodeLogo;
      ImageView onlyQrCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodeLogo == null) {
        break missingId;
      }

      id = R.id.onlyQrCodePic;
      ImageView onlyQrCodePic = ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodePic == null) {
        break missingId;
      }

      id = R.id.qrCodeBottom;
      ConstraintLayout qrCodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBottom == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeEndDate;
      TextView qrCodeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeEndDate == null) {
        break missingId;
      }

      id = R.id.qrCodeFailedPage;
      FrameLayout qrCodeFailedPage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedPage == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      ScrollView qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeLogo;
      ImageView qrCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLogo == null) {
        break missingId;
      }

      id = R.id.qrCodeLogoHorizon;
      ConstraintLayout qrCodeLogoHorizon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLogoHorizon == null) {
        break missingId;
      }

      id = R.id.qrCodeMeetCode;
      androidx.appcompat.widget.AppCompatTextView qrCodeMeetCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMeetCode == null) {
        break missingId;
      }

      id = R.id.qrCodeMeetCodeContainer;
      ConstraintLayout qrCodeMeetCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMeetCodeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeMinutes;
      TextView qrCodeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMinutes == null) {
        break missingId;
      }

      id = R.id.qrCodePic;
      LinearLayout qrCodePic = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePic == null) {
        break missingId;
      }

      id = R.id.qrCodePicContent;
      ImageView qrCodePicContent = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePicContent == null) {
        break missingId;
      }

      id = R.id.qrCodeScanHint;
      TextView qrCodeScanHint = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanHint == null) {
        break missingId;
      }

      id = R.id.qrCodeStartDate;
      TextView qrCodeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStartDate == null) {
        break missingId;
      }

      id = R.id.qrCodeSubject;
      androidx.appcompat.widget.AppCompatTextView qrCodeSubject = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeSubject == null) {
        break missingId;
      }

      id = R.id.qrCodeSwitchText;
      TextView qrCodeSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeSwitchText == null) {
        break missingId;
      }

      id = R.id.qrCodeTimeContainer;
      ConstraintLayout qrCodeTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTimeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeTimeEnd;
      TextView qrCodeTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTimeEnd == null) {
        break missingId;
      }

      id = R.id.qrCodeTimeStart;
      TextView qrCodeTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTimeStart == null) {
        break missingId;
      }

      id = R.id.qrCodeTitle;
      ConstraintLayout qrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitle == null) {
        break missingId;
      }

      id = R.id.qrTimeZone;
      TextView qrTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (qrTimeZone == null) {
        break missingId;
      }

      id = R.id.reloadQrCode;
      TextView reloadQrCode = ViewBindings.findChildViewById(rootView, id);
      if (reloadQrCode == null) {
        break missingId;
      }

      id = R.id.rightDecorator;
      View rightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (rightDecorator == null) {
        break missingId;
      }

      // Note the snake_case id right_line here, unlike every other lookup. The found view is still
      // stored as rightLine.
      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.saveQrCode;
      LinearLayout saveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCode == null) {
        break missingId;
      }

      id = R.id.secretIcon;
      ImageView secretIcon = ViewBindings.findChildViewById(rootView, id);
      if (secretIcon == null) {
        break missingId;
      }

      id = R.id.switchCard;
      LinearLayout switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Many neighbouring
      // arguments share a type, such as TextView, View and ConstraintLayout, so a swap would still
      // compile and wire the wrong views.
      return new WmMeetingQrcodeViewBinding(rootView, bottomDivider, dashLine, halfCircleL,
          halfCircleR, headerView, imageView2, leftDecorator, leftLine, line, onlyQrCodeContainer,
          onlyQrCodeLogo, onlyQrCodePic, qrCodeBottom, qrCodeContainer, qrCodeEndDate,
          qrCodeFailedPage, qrCodeLayout, qrCodeLogo, qrCodeLogoHorizon, qrCodeMeetCode,
          qrCodeMeetCodeContainer, qrCodeMinutes, qrCodePic, qrCodePicContent, qrCodeScanHint,
          qrCodeStartDate, qrCodeSubject, qrCodeSwitchText, qrCodeTimeContainer, qrCodeTimeEnd,
          qrCodeTimeStart, qrCodeTitle, qrTimeZone, reloadQrCode, rightDecorator, rightLine,
          saveQrCode, secretIcon, switchCard, textView2);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists yet when this throws, so a failure leaves no half-filled fields
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
