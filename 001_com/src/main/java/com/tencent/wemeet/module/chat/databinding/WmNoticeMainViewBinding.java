/*
 * Binds the wm_notice_main_view layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. inflate adds the layout's views to parent and then runs bind
 * on parent itself, so the binding's root is the caller's ViewGroup. bind looks up seventeen
 * children by id under that root, in the same order as the fields. It either returns a binding
 * holding all of them or throws, naming the first id it could not find. The root is kept as a
 * plain View and never cast, so it needs no particular type.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.NoticeEditText;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;
import com.tencent.wemeet.uikit.widget.button.WMPushButton;

public final class WmNoticeMainViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind was given. This class did not create it,
   * so it can hold children other than this layout's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final AvatarView noticeDetailAv;

  @NonNull
  public final TextView noticeDetailContent;

  @NonNull
  public final TextView noticeDetailNameTv;

  @NonNull
  public final TextView noticeDetailTimeTv;

  @NonNull
  public final ConstraintLayout noticeDetailViewLl;

  @NonNull
  public final NoticeEditText noticeEditEt;

  @NonNull
  public final WmSwitchView noticeEditTop;

  @NonNull
  public final ScrollView noticeEditViewLl;

  @NonNull
  public final WMPushButton pushBtn;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNoticeEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and all seventeen children; bind calls it only once every lookup has succeeded.
   */
  private WmNoticeMainViewBinding(@NonNull View rootView, @NonNull TextView editBtn,
      @NonNull RelativeLayout headerView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout layoutLeft, @NonNull AvatarView noticeDetailAv,
      @NonNull TextView noticeDetailContent, @NonNull TextView noticeDetailNameTv,
      @NonNull TextView noticeDetailTimeTv, @NonNull ConstraintLayout noticeDetailViewLl,
      @NonNull NoticeEditText noticeEditEt, @NonNull WmSwitchView noticeEditTop,
      @NonNull ScrollView noticeEditViewLl, @NonNull WMPushButton pushBtn,
      @NonNull View topDivider, @NonNull TextView tvLeft, @NonNull TextView tvNoticeEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.headerView = headerView;
    this.ivLeft = ivLeft;
    this.layoutLeft = layoutLeft;
    this.noticeDetailAv = noticeDetailAv;
    this.noticeDetailContent = noticeDetailContent;
    this.noticeDetailNameTv = noticeDetailNameTv;
    this.noticeDetailTimeTv = noticeDetailTimeTv;
    this.noticeDetailViewLl = noticeDetailViewLl;
    this.noticeEditEt = noticeEditEt;
    this.noticeEditTop = noticeEditTop;
    this.noticeEditViewLl = noticeEditViewLl;
    this.pushBtn = pushBtn;
    this.topDivider = topDivider;
    this.tvLeft = tvLeft;
    this.tvNoticeEmpty = tvNoticeEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmNoticeMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check makes a null parent fail at once with
    // a named exception instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is not needed because bind works from parent.
    inflater.inflate(R.layout.wm_notice_main_view, parent);
    // Binding the parent, not a fresh root, is what lets this layout's views sit directly under a
    // caller's container. The lookups therefore search everything in parent, so ids must not
    // repeat among views the parent already held.
    return bind(parent);
  }

  @NonNull
  public static WmNoticeMainViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still held in `id`.
    int id;
    missingId: {
      // If several children are absent, only the first in this sequence is reported; with both
      // ivLeft and pushBtn gone, for example, the message names ivLeft.
      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.noticeDetailAv;
      AvatarView noticeDetailAv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailAv == null) {
        break missingId;
      }

      id = R.id.noticeDetailContent;
      TextView noticeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailContent == null) {
        break missingId;
      }

      id = R.id.noticeDetailNameTv;
      TextView noticeDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailNameTv == null) {
        break missingId;
      }

      id = R.id.noticeDetailTimeTv;
      TextView noticeDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.noticeDetailViewLl;
      ConstraintLayout noticeDetailViewLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailViewLl == null) {
        break missingId;
      }

      id = R.id.noticeEditEt;
      NoticeEditText noticeEditEt = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditEt == null) {
        break missingId;
      }

      id = R.id.noticeEditTop;
      WmSwitchView noticeEditTop = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditTop == null) {
        break missingId;
      }

      id = R.id.noticeEditViewLl;
      ScrollView noticeEditViewLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditViewLl == null) {
        break missingId;
      }

      id = R.id.pushBtn;
      WMPushButton pushBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushBtn == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // topDivider is typed as a plain View, so a view of any type with that id satisfies the
      // lookup.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvNoticeEmpty;
      TextView tvNoticeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed through as is; with no cast, any View root is accepted.
      return new WmNoticeMainViewBinding(rootView, editBtn, headerView, ivLeft, layoutLeft,
          noticeDetailAv, noticeDetailContent, noticeDetailNameTv, noticeDetailTimeTv,
          noticeDetailViewLl, noticeEditEt, noticeEditTop, noticeEditViewLl, pushBtn, topDivider,
          tvLeft, tvNoticeEmpty, tvTitle);
    }
    // The missing id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
