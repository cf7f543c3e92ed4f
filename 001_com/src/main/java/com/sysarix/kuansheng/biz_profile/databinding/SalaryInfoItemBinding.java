/*
 * Wraps the salary_info_item layout, a RelativeLayout root with nested text, image and container
 * views, and exposes each view as a final public field. inflate builds the tree and hands its root
 * to bind. bind resolves every child except rootContents by id, in a fixed order, and stops at the
 * first one that is absent. On success it builds the holder; on failure it throws a
 * NullPointerException naming that id. rootContents is the root view itself, so it and getRoot()
 * refer to one object.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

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

import com.sysarix.kuansheng.biz_profile.R;

public final class SalaryInfoItemBinding implements ViewBinding {
  /**
   * Same object as rootContents; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adjustAmountName;

  @NonNull
  public final TextView adjustAmountValue;

  @NonNull
  public final ImageView iconEye;

  @NonNull
  public final TextView increaseName;

  @NonNull
  public final TextView increaseRange;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LinearLayout ivLine;

  @NonNull
  public final LinearLayout leftTimeContent;

  @NonNull
  public final RelativeLayout llEyesContent;

  @NonNull
  public final LinearLayout middleContent;

  @NonNull
  public final RelativeLayout middleSecondContent;

  @NonNull
  public final RelativeLayout oneLineContent;

  @NonNull
  public final RelativeLayout rightContent;

  /**
   * Not found by a child lookup: bind fills this with the root view itself.
   */
  @NonNull
  public final RelativeLayout rootContents;

  @NonNull
  public final TextView salaryDate;

  @NonNull
  public final LinearLayout salaryTypeContent;

  @NonNull
  public final TextView salaryValue;

  @NonNull
  public final TextView salaryYear;

  @NonNull
  public final TextView tvSalaryType;

  /**
   * Takes every view already resolved. The argument order must match the call in bind: many
   * parameters share a type, so a swap would still compile but wire the wrong views.
   */
  private SalaryInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adjustAmountName, @NonNull TextView adjustAmountValue,
      @NonNull ImageView iconEye, @NonNull TextView increaseName, @NonNull TextView increaseRange,
      @NonNull ImageView ivCircle, @NonNull LinearLayout ivLine,
      @NonNull LinearLayout leftTimeContent, @NonNull RelativeLayout llEyesContent,
      @NonNull LinearLayout middleContent, @NonNull RelativeLayout middleSecondContent,
      @NonNull RelativeLayout oneLineContent, @NonNull RelativeLayout rightContent,
      @NonNull RelativeLayout rootContents, @NonNull TextView salaryDate,
      @NonNull LinearLayout salaryTypeContent, @NonNull TextView salaryValue,
      @NonNull TextView salaryYear, @NonNull TextView tvSalaryType) {
    this.rootView = rootView;
    this.adjustAmountName = adjustAmountName;
    this.adjustAmountValue = adjustAmountValue;
    this.iconEye = iconEye;
    this.increaseName = increaseName;
    this.increaseRange = increaseRange;
    this.ivCircle = ivCircle;
    this.ivLine = ivLine;
    this.leftTimeContent = leftTimeContent;
    this.llEyesContent = llEyesContent;
    this.middleContent = middleContent;
    this.middleSecondContent = middleSecondContent;
    this.oneLineContent = oneLineContent;
    this.rightContent = rightContent;
    this.rootContents = rootContents;
    this.salaryDate = salaryDate;
    this.salaryTypeContent = salaryTypeContent;
    this.salaryValue = salaryValue;
    this.salaryYear = salaryYear;
    this.tvSalaryType = tvSalaryType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below instead. parent is
    // therefore required only when attachToParent is true, and otherwise just supplies layout
    // params.
    View root = inflater.inflate(R.layout.salary_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was missing. The
    // checks run top to bottom and stop at the first absent view. For example, if ivLine is
    // missing, id stays R.id.ivLine and no later lookup happens.
    missingId: {
      id = R.id.adjustAmountName;
      TextView adjustAmountName = ViewBindings.findChildViewById(rootView, id);
      if (adjustAmountName == null) {
        break missingId;
      }

      id = R.id.adjustAmountValue;
      TextView adjustAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (adjustAmountValue == null) {
        break missingId;
      }

      id = R.id.iconEye;
      ImageView iconEye = ViewBindings.findChildViewById(rootView, id);
      if (iconEye == null) {
        break missingId;
      }

      id = R.id.increaseName;
      TextView increaseName = ViewBindings.findChildViewById(rootView, id);
      if (increaseName == null) {
        break missingId;
      }

      id = R.id.increaseRange;
      TextView increaseRange = ViewBindings.findChildViewById(rootView, id);
      if (increaseRange == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivLine;
      LinearLayout ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.leftTimeContent;
      LinearLayout leftTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeContent == null) {
        break missingId;
      }

      id = R.id.llEyesContent;
      RelativeLayout llEyesContent = ViewBindings.findChildViewById(rootView, id);
      if (llEyesContent == null) {
        break missingId;
      }

      id = R.id.middleContent;
      LinearLayout middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

      id = R.id.middleSecondContent;
      RelativeLayout middleSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (middleSecondContent == null) {
        break missingId;
      }

      id = R.id.oneLineContent;
      RelativeLayout oneLineContent = ViewBindings.findChildViewById(rootView, id);
      if (oneLineContent == null) {
        break missingId;
      }

      id = R.id.rightContent;
      RelativeLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below the view it is given and would not match the root's own id. A root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      RelativeLayout rootContents = (RelativeLayout) rootView;

      id = R.id.salaryDate;
      TextView salaryDate = ViewBindings.findChildViewById(rootView, id);
      if (salaryDate == null) {
        break missingId;
      }

      id = R.id.salaryTypeContent;
      LinearLayout salaryTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (salaryTypeContent == null) {
        break missingId;
      }

      id = R.id.salaryValue;
      TextView salaryValue = ViewBindings.findChildViewById(rootView, id);
      if (salaryValue == null) {
        break missingId;
      }

      id = R.id.salaryYear;
      TextView salaryYear = ViewBindings.findChildViewById(rootView, id);
      if (salaryYear == null) {
        break missingId;
      }

      id = R.id.tvSalaryType;
      TextView tvSalaryType = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryType == null) {
        break missingId;
      }

      // The same cast is applied again, so rootView reaches the constructor twice: once as the
      // private root and once as rootContents.
      return new SalaryInfoItemBinding((RelativeLayout) rootView, adjustAmountName,
          adjustAmountValue, iconEye, increaseName, increaseRange, ivCircle, ivLine,
          leftTimeContent, llEyesContent, middleContent, middleSecondContent, oneLineContent,
          rightContent, rootContents, salaryDate, salaryTypeContent, salaryValue, salaryYear,
          tvSalaryType);
    }
    // Reached only through a break. getResourceName gives the full resource name for the message,
    // so the NullPointerException reports which required view the inflated layout lacks, not just
    // a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
