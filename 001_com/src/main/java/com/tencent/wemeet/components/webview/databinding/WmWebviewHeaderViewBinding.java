/*
 * View binding for the web view header bar. It inflates the header layout and resolves thirteen
 * required children under a ConstraintLayout root. bind checks them in field order and throws a
 * NullPointerException naming the first one it cannot find, so a binding that is returned has
 * every field non-null. Callers reach the buttons, their image and text parts, and the title views
 * through the public final fields.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.R;

public final class WmWebviewHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A RelativeLayout rather than an image. imgBtnClose and textBtnClose are looked up as separate
   * fields under the root, not under this container.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * Also a RelativeLayout; imgBtnRight and textBtnRight are resolved as separate fields from the
   * root.
   */
  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final ImageView btnRightClose;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgBtnRight;

  @NonNull
  public final TextView textBtnClose;

  @NonNull
  public final TextView textBtnRight;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WmWebviewHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout btnClose, @NonNull ImageView btnLeft, @NonNull ImageView btnRefresh,
      @NonNull RelativeLayout btnRight, @NonNull ImageView btnRightClose,
      @NonNull ImageView imgBtnClose, @NonNull ImageView imgBtnRight, @NonNull TextView textBtnClose,
      @NonNull TextView textBtnRight, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnRefresh = btnRefresh;
    this.btnRight = btnRight;
    this.btnRightClose = btnRightClose;
    this.imgBtnClose = imgBtnClose;
    this.imgBtnRight = imgBtnRight;
    this.textBtnClose = textBtnClose;
    this.textBtnRight = textBtnRight;
    this.titleContainer = titleContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static WmWebviewHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand. Passing attachToParent true with a
   * null parent throws from addView.
   */
  @NonNull
  public static WmWebviewHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_webview_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebviewHeaderViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if the first six views exist but imgBtnClose does not, the exception names imgBtnClose and
    // the remaining six are never searched.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRight;
      RelativeLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRightClose;
      ImageView btnRightClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRightClose == null) {
        break missingId;
      }

      id = R.id.imgBtnClose;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.imgBtnRight;
      ImageView imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = R.id.textBtnClose;
      TextView textBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (textBtnClose == null) {
        break missingId;
      }

      id = R.id.textBtnRight;
      TextView textBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (textBtnRight == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-ID message.
      return new WmWebviewHeaderViewBinding((ConstraintLayout) rootView, btnBack, btnClose, btnLeft,
          btnRefresh, btnRight, btnRightClose, imgBtnClose, imgBtnRight, textBtnClose, textBtnRight,
          titleContainer, tvSubTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
