/*
 * Binds the detail header layout. inflate creates the tree from
 * R.layout.activity_work_circle_detail_head and hands its root to bind. bind resolves fourteen
 * child views by id, casts the root to RelativeLayout and stores everything in final fields of a
 * new instance. Callers then reach each view through the public fields and the root through
 * getRoot, with no further lookups, so the fields always point into the tree they were bound from.
 * Binding stops at the first absent child and raises a NullPointerException that names its
 * resource.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.WorkCircleMediaView;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ActivityWorkCircleDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentPraiseLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPraise;

  /**
   * This field's type is outside the Android framework. The view found under layout_nine_grid_pic
   * must be a WorkCircleMediaView or a subclass of it, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final WorkCircleMediaView layoutNineGridPic;

  @NonNull
  public final RelativeLayout rlPraiseContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as an ImageView, so bind requires the view with id tv_visible to be one.
   */
  @NonNull
  public final ImageView tvVisible;

  /**
   * Private, so the only caller is bind, and it passes a value only after checking it is non-null.
   */
  private ActivityWorkCircleDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentPraiseLayout, @NonNull View divider,
      @NonNull MaskImageView ivHead, @NonNull ImageView ivMore, @NonNull ImageView ivPraise,
      @NonNull WorkCircleMediaView layoutNineGridPic, @NonNull RelativeLayout rlPraiseContent,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull TextView tvRecommend, @NonNull TextView tvTime,
      @NonNull ImageView tvVisible) {
    this.rootView = rootView;
    this.commentPraiseLayout = commentPraiseLayout;
    this.divider = divider;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivPraise = ivPraise;
    this.layoutNineGridPic = layoutNineGridPic;
    this.rlPraiseContent = rlPraiseContent;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvRecommend = tvRecommend;
    this.tvTime = tvTime;
    this.tvVisible = tvVisible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and is never attached. Use
    // the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens only through the
    // explicit addView below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_work_circle_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleDetailHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check either continues or breaks out with id set to the failing constant, so the error
    // path below always knows which lookup failed. For example, if the first five lookups succeed
    // but layout_nine_grid_pic is absent, id is R.id.layout_nine_grid_pic at the break and the
    // message names it.
    missingId: {
      id = R.id.comment_praise_layout;
      LinearLayout commentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentPraiseLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Each R.id constant mirrors the id spelled in the layout, so camelCase and snake_case ids
      // sit side by side here. Renaming one in the layout requires the same change in this lookup.
      id = R.id.ivPraise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.layout_nine_grid_pic;
      // findChildViewById is generic and returns whatever type the assignment asks for. A view of
      // the wrong class under this id therefore shows up as a ClassCastException at this line, not
      // as the missing-view error.
      WorkCircleMediaView layoutNineGridPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNineGridPic == null) {
        break missingId;
      }

      id = R.id.rlPraiseContent;
      RelativeLayout rlPraiseContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPraiseContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      ImageView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children were found.
      return new ActivityWorkCircleDetailHeadBinding((RelativeLayout) rootView, commentPraiseLayout,
          divider, ivHead, ivMore, ivPraise, layoutNineGridPic, rlPraiseContent, tvContent,
          tvDelete, tvName, tvPraise, tvRecommend, tvTime, tvVisible);
    }
    // getResourceName turns the stored int into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
