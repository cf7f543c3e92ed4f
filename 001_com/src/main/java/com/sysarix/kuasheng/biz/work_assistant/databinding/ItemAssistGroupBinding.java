/*
 * Wraps the item_assist_group layout, a LinearLayout root with twenty-four required child views.
 * It shares many ids with item_assist (card, content, icon, the iv_ indicators, and the title,
 * type and time texts). It adds count, decor, tvMark, ivMoreArrow and several layout_ containers,
 * and layoutKnowDetail is a RelativeLayout here instead of the LinearLayout item_assist uses.
 * inflate builds the tree and passes it to bind. bind looks up each child by id in alphabetical
 * order and throws on the first one missing, so a returned binding has no null field.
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

public final class ItemAssistGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView decor;

  /**
   * Typed as the common UI RoundedImageView, as in ItemAssistBinding, so the icon lookup fails
   * with ClassCastException if the layout uses a plain ImageView.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final FrameLayout ivMore;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivSpec;

  @NonNull
  public final FrameLayout ivSubscribe;

  @NonNull
  public final FrameLayout layoutIcon;

  /**
   * A RelativeLayout here but a LinearLayout in ItemAssistBinding, though both come from
   * R.id.layout_know_detail; code shared between the two item types can only rely on their common
   * ViewGroup type.
   */
  @NonNull
  public final RelativeLayout layoutKnowDetail;

  @NonNull
  public final LinearLayout layoutMoreSingle;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutTitle;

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
  public final TextView tvMark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView type;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemAssistGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull LinearLayout content, @NonNull TextView count, @NonNull ImageView decor,
      @NonNull RoundedImageView icon, @NonNull ImageView ivExp, @NonNull ImageView ivExpired,
      @NonNull FrameLayout ivMore, @NonNull ImageView ivMoreArrow, @NonNull ImageView ivSpec,
      @NonNull FrameLayout ivSubscribe, @NonNull FrameLayout layoutIcon,
      @NonNull RelativeLayout layoutKnowDetail, @NonNull LinearLayout layoutMoreSingle,
      @NonNull LinearLayout layoutTime, @NonNull RelativeLayout layoutTitle,
      @NonNull ImageView status, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvDetail, @NonNull TextView tvIknow, @NonNull TextView tvMark,
      @NonNull TextView tvTime, @NonNull TextView type) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.count = count;
    this.decor = decor;
    this.icon = icon;
    this.ivExp = ivExp;
    this.ivExpired = ivExpired;
    this.ivMore = ivMore;
    this.ivMoreArrow = ivMoreArrow;
    this.ivSpec = ivSpec;
    this.ivSubscribe = ivSubscribe;
    this.layoutIcon = layoutIcon;
    this.layoutKnowDetail = layoutKnowDetail;
    this.layoutMoreSingle = layoutMoreSingle;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.status = status;
    this.time = time;
    this.title = title;
    this.tvDetail = tvDetail;
    this.tvIknow = tvIknow;
    this.tvMark = tvMark;
    this.tvTime = tvTime;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it has no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true the root is added below, after inflation,
    // and otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_assist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // R.id is one class for the whole module, so this is the same card id number
      // ItemAssistBinding uses; the lookup still finds only views under this rootView.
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

      id = R.id.count;
      // count is a TextView that item_assist does not have, so code handling both item bindings
      // cannot reach it through ItemAssistBinding.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.decor;
      ImageView decor = ViewBindings.findChildViewById(rootView, id);
      if (decor == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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
      // iv_more resolves to a FrameLayout, and so does iv_subscribe below; a layout change to an
      // image type would throw at this assignment and would not take the null branch.
      FrameLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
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

      id = R.id.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_know_detail;
      // Requested as a RelativeLayout; the inferred generic type makes the assignment throw
      // ClassCastException if the view with this id is a LinearLayout, as it is in item_assist.
      RelativeLayout layoutKnowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowDetail == null) {
        break missingId;
      }

      id = R.id.layout_more_single;
      LinearLayout layoutMoreSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSingle == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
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

      // The root cast to LinearLayout happens only after all twenty-four lookups succeed, so a
      // wrong root type surfaces as ClassCastException, not as the missing-id error.
      return new ItemAssistGroupBinding((LinearLayout) rootView, card, content, count, decor, icon,
          ivExp, ivExpired, ivMore, ivMoreArrow, ivSpec, ivSubscribe, layoutIcon, layoutKnowDetail,
          layoutMoreSingle, layoutTime, layoutTitle, status, time, title, tvDetail, tvIknow, tvMark,
          tvTime, type);
    }
    // id is the first lookup that returned null: if layout_time is absent, the fourteen lookups
    // before it succeed and the message names R.id.layout_time by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
