/*
 * Wraps the item_assist layout, a LinearLayout root holding twenty-one required child views: the
 * RoundedImageView icon, the title, type and time texts, several indicator images, the know/detail
 * and more rows, and a bottom container. inflate builds the tree and passes it to bind, and bind
 * can also wrap a tree that already exists. bind looks up the children by id in alphabetical order
 * and throws on the first missing one, so a returned binding has no null field. Nothing here sets
 * text, images or listeners; callers do that through the public fields.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;

public final class ItemAssistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout header;

  /**
   * Typed with the RoundedImageView class from the shared common UI package, so bind's lookup of
   * R.id.icon expects that class, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivExpired;

  /**
   * Declared as a FrameLayout, not an ImageView, as is ivSubscribe; code using it must treat it as
   * a container.
   */
  @NonNull
  public final FrameLayout ivMore;

  @NonNull
  public final ImageView ivSpec;

  @NonNull
  public final FrameLayout ivSubscribe;

  @NonNull
  public final LinearLayout layoutKnowDetail;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIknow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, after all twenty-one lookups have succeeded.
   */
  private ItemAssistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout card, @NonNull LinearLayout content, @NonNull RelativeLayout header,
      @NonNull RoundedImageView icon, @NonNull ImageView imageMore, @NonNull ImageView ivExp,
      @NonNull ImageView ivExpired, @NonNull FrameLayout ivMore, @NonNull ImageView ivSpec,
      @NonNull FrameLayout ivSubscribe, @NonNull LinearLayout layoutKnowDetail,
      @NonNull LinearLayout layoutMore, @NonNull TextView more, @NonNull ImageView status,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvDetail,
      @NonNull TextView tvIknow, @NonNull TextView tvTime, @NonNull TextView type) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.card = card;
    this.content = content;
    this.header = header;
    this.icon = icon;
    this.imageMore = imageMore;
    this.ivExp = ivExp;
    this.ivExpired = ivExpired;
    this.ivMore = ivMore;
    this.ivSpec = ivSpec;
    this.ivSubscribe = ivSubscribe;
    this.layoutKnowDetail = layoutKnowDetail;
    this.layoutMore = layoutMore;
    this.more = more;
    this.status = status;
    this.time = time;
    this.title = title;
    this.tvDetail = tvDetail;
    this.tvIknow = tvIknow;
    this.tvTime = tvTime;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; when attachToParent is true the root is added by the addView
    // below, and parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.item_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic and its result type is inferred from this declaration, so if
      // the view with this id is not a RoundedImageView the assignment throws ClassCastException
      // instead of reaching the null check.
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.iv_expired;
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpired == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // iv_more is looked up as a FrameLayout to match the field type; a layout that made it an
      // ImageView would fail at this assignment.
      FrameLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_spec;
      ImageView ivSpec = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      FrameLayout ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.layout_know_detail;
      LinearLayout layoutKnowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowDetail == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      TextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different top-level element type ends in
      // ClassCastException here, after all child lookups have passed.
      return new ItemAssistBinding((LinearLayout) rootView, bottom, card, content, header, icon,
          imageMore, ivExp, ivExpired, ivMore, ivSpec, ivSubscribe, layoutKnowDetail, layoutMore,
          more, status, time, title, tvDetail, tvIknow, tvTime, type);
    }
    // id still holds the lookup that failed: with tv_detail absent, the seventeen lookups before
    // it succeed, id is left at R.id.tv_detail, and getResourceName turns it into the full
    // package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
