/*
 * Collects the views of the activity_todo_detail layout into final, typed public fields that are
 * set once and never reassigned. Instances come only from bind, which inflate calls after building
 * or attaching the tree. bind resolves each required ID in a fixed order, and if any view is
 * absent it throws with the resource name instead of returning. Callers get either a fully
 * populated object or an exception. The class stores view references and nothing else, and it
 * wires no listeners or adapters.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;

public final class ActivityTodoDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout. The cast in bind means the layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final MaskImageView ivHead1;

  @NonNull
  public final MaskImageView ivHead2;

  @NonNull
  public final MaskImageView ivHead3;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRemindTag;

  @NonNull
  public final AppCompatImageView ivTimeTag;

  @NonNull
  public final AppCompatImageView ivUserTag;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llOtherTime;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llSelectedTime;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTomorrow;

  @NonNull
  public final LinearLayout llUserHeads;

  /**
   * Held next to viewPager, but this class does not connect the two. It only stores both
   * references.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlRemind;

  @NonNull
  public final RelativeLayout rlStopTime;

  @NonNull
  public final RelativeLayout rlTodoUsers;

  @NonNull
  public final RelativeLayout rlUserHeaders;

  @NonNull
  public final AppCompatTextView tvAllTodo;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvOtherMore;

  /**
   * A plain TextView, while the other text fields are AppCompatTextView. bind asks for only this
   * type, so any TextView subclass under the ID is accepted.
   */
  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final AppCompatTextView tvSingleTodo;

  @NonNull
  public final AppCompatTextView tvStopTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bound as found. No adapter or page listener is set here.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only once every lookup has returned a view. Each argument is copied
   * into the field of the same name with no checks or side effects.
   */
  private ActivityTodoDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull FrameLayout flDel, @NonNull FrameLayout flEdit, @NonNull MaskImageView ivHead1,
      @NonNull MaskImageView ivHead2, @NonNull MaskImageView ivHead3,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivRemindTag,
      @NonNull AppCompatImageView ivTimeTag, @NonNull AppCompatImageView ivUserTag,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOtherInfo,
      @NonNull LinearLayout llOtherTime, @NonNull LinearLayout llRemind,
      @NonNull LinearLayout llSelectedTime, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTomorrow, @NonNull LinearLayout llUserHeads,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlOther,
      @NonNull RelativeLayout rlRemind, @NonNull RelativeLayout rlStopTime,
      @NonNull RelativeLayout rlTodoUsers, @NonNull RelativeLayout rlUserHeaders,
      @NonNull AppCompatTextView tvAllTodo, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvOtherMore,
      @NonNull TextView tvRemind, @NonNull AppCompatTextView tvSingleTodo,
      @NonNull AppCompatTextView tvStopTime, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flDel = flDel;
    this.flEdit = flEdit;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivMore = ivMore;
    this.ivRemindTag = ivRemindTag;
    this.ivTimeTag = ivTimeTag;
    this.ivUserTag = ivUserTag;
    this.llBottom = llBottom;
    this.llOtherInfo = llOtherInfo;
    this.llOtherTime = llOtherTime;
    this.llRemind = llRemind;
    this.llSelectedTime = llSelectedTime;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.llUserHeads = llUserHeads;
    this.magicIndicator = magicIndicator;
    this.rlOther = rlOther;
    this.rlRemind = rlRemind;
    this.rlStopTime = rlStopTime;
    this.rlTodoUsers = rlTodoUsers;
    this.rlUserHeaders = rlUserHeaders;
    this.tvAllTodo = tvAllTodo;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvOtherMore = tvOtherMore;
    this.tvRemind = tvRemind;
    this.tvSingleTodo = tvSingleTodo;
    this.tvStopTime = tvStopTime;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout that was stored at construction, with no lookup or new
   * allocation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false. The
   * inflated root is left detached and has no container-derived layout params.
   */
  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, whatever attachToParent says, so inflate returns the layout's
    // own root rather than parent. parent still lets the inflater apply the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_todo_detail, parent, false);
    // Attaching separately keeps bind working on the inflated root. A true flag with a null parent
    // fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a view missing from the layout throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts a root from inflate or from any view tree already built from activity_todo_detail. The
   * only structural need, besides the required IDs, is that the root is a LinearLayout.
   */
  @NonNull
  public static ActivityTodoDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // The lookups run in a fixed sequence, and each one reassigns id before searching. If flDel
      // and tvTitle were both absent, the error would name flDel, because flDel is checked
      // earlier.
      id = R.id.flClose;
      // findChildViewById looks through the children of rootView and their subtrees. The generic
      // result is cast to the local's type, so a view under this ID with an unrelated class raises
      // ClassCastException here rather than counting as missing.
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.flDel;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      MaskImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      MaskImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      MaskImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRemindTag;
      AppCompatImageView ivRemindTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindTag == null) {
        break missingId;
      }

      id = R.id.ivTimeTag;
      AppCompatImageView ivTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeTag == null) {
        break missingId;
      }

      id = R.id.ivUserTag;
      AppCompatImageView ivUserTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTag == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llOtherInfo;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.llOtherTime;
      LinearLayout llOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTime == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.llSelectedTime;
      LinearLayout llSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedTime == null) {
        break missingId;
      }

      id = R.id.llToday;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.llTomorrow;
      LinearLayout llTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (llTomorrow == null) {
        break missingId;
      }

      id = R.id.llUserHeads;
      LinearLayout llUserHeads = ViewBindings.findChildViewById(rootView, id);
      if (llUserHeads == null) {
        break missingId;
      }

      // MagicIndicator is a custom view class, so the layout must declare that exact class or a
      // subclass under this ID for the assignment to succeed.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rlRemind;
      RelativeLayout rlRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind == null) {
        break missingId;
      }

      id = R.id.rlStopTime;
      RelativeLayout rlStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStopTime == null) {
        break missingId;
      }

      id = R.id.rlTodoUsers;
      RelativeLayout rlTodoUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlTodoUsers == null) {
        break missingId;
      }

      id = R.id.rlUserHeaders;
      RelativeLayout rlUserHeaders = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHeaders == null) {
        break missingId;
      }

      id = R.id.tvAllTodo;
      AppCompatTextView tvAllTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTodo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOtherMore;
      AppCompatTextView tvOtherMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMore == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvSingleTodo;
      AppCompatTextView tvSingleTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTodo == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      AppCompatTextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup in the sequence. If only viewPager is absent, every earlier view has already
      // been found and the message names viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null. The LinearLayout
      // cast is what enforces the root type.
      return new ActivityTodoDetailBinding((LinearLayout) rootView, flClose, flDel, flEdit, ivHead1,
          ivHead2, ivHead3, ivMore, ivRemindTag, ivTimeTag, ivUserTag, llBottom, llOtherInfo,
          llOtherTime, llRemind, llSelectedTime, llToday, llTomorrow, llUserHeads, magicIndicator,
          rlOther, rlRemind, rlStopTime, rlTodoUsers, rlUserHeaders, tvAllTodo, tvContent, tvDesc,
          tvOtherMore, tvRemind, tvSingleTodo, tvStopTime, tvTitle, viewPager);
    }
    // Runs only after a break, with id still set to the ID whose lookup returned null.
    // getResourceName converts that int into a package:type/entry string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, not the raw int, so the failing view can be found
    // in the layout file without decoding the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
