/*
 * Binds the views of the activity_disturb_condition layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * every one is found. Two fields wrap included layouts in their own binding classes, so bind also
 * calls their bind methods.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

/**
 * 自动生成的 DisturbCondition 的类，用于绑定控件
 */
public final class ActivityDisturbConditionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayoutCompat, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * 图标
   */
  @NonNull
  public final ImageView iconIv;

  /**
   * Binding of the included item_disturb layout, not a plain view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ItemSwitchLaboratoryWithSubtextBinding itemDisturb;

  @NonNull
  public final ItemSwitch2Binding itemUrge;

  @NonNull
  public final ConstraintLayout notDisturbs;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * 结束时间数字
   */
  @NonNull
  public final TextView textViewEndTime;

  /**
   * 开始时间数字
   */
  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final View viewDivider;

  /**
   * 第二根分割线
   */
  @NonNull
  public final View viewDividerBottom2;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null.
   */
  private ActivityDisturbConditionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView iconIv,
      @NonNull ItemSwitchLaboratoryWithSubtextBinding itemDisturb,
      @NonNull ItemSwitch2Binding itemUrge, @NonNull ConstraintLayout notDisturbs,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textViewEndTime,
      @NonNull TextView textViewStartTime, @NonNull View viewDivider,
      @NonNull View viewDividerBottom2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconIv = iconIv;
    this.itemDisturb = itemDisturb;
    this.itemUrge = itemUrge;
    this.notDisturbs = notDisturbs;
    this.textView = textView;
    this.textView2 = textView2;
    this.textViewEndTime = textViewEndTime;
    this.textViewStartTime = textViewStartTime;
    this.viewDivider = viewDivider;
    this.viewDividerBottom2 = viewDividerBottom2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisturbConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisturbConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent only
    // supplies layout params and bind receives the layout root, not the parent; when
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_disturb_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisturbConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing, so any break leaves id naming the first
    // missing view for the code after the block. Lookups run in field order; if both iconIv and
    // notDisturbs are absent, only iconIv is reported.
    missingId: {
      id = R.id.constraintLayout;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.item_disturb;
      View itemDisturb = ViewBindings.findChildViewById(rootView, id);
      if (itemDisturb == null) {
        break missingId;
      }
      // Runs only after the null check; the nested bind does its own lookups inside the included
      // view and may throw for ids missing there.
      ItemSwitchLaboratoryWithSubtextBinding binditemDisturb = ItemSwitchLaboratoryWithSubtextBinding.bind(itemDisturb);

      id = R.id.item_urge;
      View itemUrge = ViewBindings.findChildViewById(rootView, id);
      if (itemUrge == null) {
        break missingId;
      }
      ItemSwitch2Binding binditemUrge = ItemSwitch2Binding.bind(itemUrge);

      id = R.id.notDisturbs;
      ConstraintLayout notDisturbs = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbs == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_end_time;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textView_start_time;
      TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom2;
      View viewDividerBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom2 == null) {
        break missingId;
      }

      return new ActivityDisturbConditionBinding((LinearLayoutCompat) rootView, constraintLayout,
          iconIv, binditemDisturb, binditemUrge, notDisturbs, textView, textView2, textViewEndTime,
          textViewStartTime, viewDivider, viewDividerBottom2);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
