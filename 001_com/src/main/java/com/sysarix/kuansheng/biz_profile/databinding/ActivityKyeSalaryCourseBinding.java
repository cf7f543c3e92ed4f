/*
 * Binds the activity_kye_salary_course layout: bind finds 19 child views by id in a fixed order,
 * hands them to the private constructor, and throws on the first one missing. Its views are those
 * of ActivityKyeCourseBinding minus topContent and view_status, with rvSalaryView in place of
 * rvHistoryView. inflate and bind are the two entry points, and getRoot exposes the RelativeLayout
 * root.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityKyeSalaryCourseBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind; every id below was looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ConstraintLayout headContent1;

  @NonNull
  public final MaskImageView headImageView;

  @NonNull
  public final ImageView ivExc;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llRvContent;

  @NonNull
  public final LinearLayout llWorkYearsParent;

  @NonNull
  public final ImageView metalHeadFrame;

  @NonNull
  public final LinearLayout middleContent;

  @NonNull
  public final RecyclerView rvSalaryView;

  @NonNull
  public final KyeActionBar topBar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvLeftDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkYearValue;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build one, and bind calls it only when all 19 views were
   * found.
   */
  private ActivityKyeSalaryCourseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnView,
      @NonNull ConstraintLayout headContent1, @NonNull MaskImageView headImageView,
      @NonNull ImageView ivExc, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llRvContent,
      @NonNull LinearLayout llWorkYearsParent, @NonNull ImageView metalHeadFrame,
      @NonNull LinearLayout middleContent, @NonNull RecyclerView rvSalaryView,
      @NonNull KyeActionBar topBar, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvLeftDesc, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvWorkYearValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.headContent1 = headContent1;
    this.headImageView = headImageView;
    this.ivExc = ivExc;
    this.llContainer = llContainer;
    this.llEmptyView = llEmptyView;
    this.llRvContent = llRvContent;
    this.llWorkYearsParent = llWorkYearsParent;
    this.metalHeadFrame = metalHeadFrame;
    this.middleContent = middleContent;
    this.rvSalaryView = rvSalaryView;
    this.topBar = topBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvLeftDesc = tvLeftDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWorkYearValue = tvWorkYearValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityKyeSalaryCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKyeSalaryCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so root is the layout's own top view; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_kye_salary_course, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step overwrites id before searching, and the first null result leaves the block; views
   * after that one are never looked up, so adding one missing id to the layout may only expose the
   * next.
   */
  @NonNull
  public static ActivityKyeSalaryCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The block's normal exit is the return at its end; only a break reaches the resource-name
    // lookup after it.
    missingId: {
      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.head_content1;
      ConstraintLayout headContent1 = ViewBindings.findChildViewById(rootView, id);
      if (headContent1 == null) {
        break missingId;
      }

      id = R.id.headImageView;
      MaskImageView headImageView = ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.ivExc;
      ImageView ivExc = ViewBindings.findChildViewById(rootView, id);
      if (ivExc == null) {
        break missingId;
      }

      // ll_container and ll_empty_view are snake_case ids behind camelCase fields; only the R.id
      // name links each field to the XML.
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llRvContent;
      LinearLayout llRvContent = ViewBindings.findChildViewById(rootView, id);
      if (llRvContent == null) {
        break missingId;
      }

      id = R.id.llWorkYearsParent;
      LinearLayout llWorkYearsParent = ViewBindings.findChildViewById(rootView, id);
      if (llWorkYearsParent == null) {
        break missingId;
      }

      id = R.id.metalHeadFrame;
      ImageView metalHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalHeadFrame == null) {
        break missingId;
      }

      id = R.id.middle_content;
      LinearLayout middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

      // Example: if rvSalaryView is absent, the ten lookups before it succeed, id keeps
      // R.id.rvSalaryView, and the thrown message names it in the form package:id/rvSalaryView.
      id = R.id.rvSalaryView;
      RecyclerView rvSalaryView = ViewBindings.findChildViewById(rootView, id);
      if (rvSalaryView == null) {
        break missingId;
      }

      id = R.id.topBar;
      KyeActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvLeftDesc;
      TextView tvLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWorkYearValue;
      TextView tvWorkYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearValue == null) {
        break missingId;
      }

      // Last lookup; passing it means all 19 references are non-null.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A ClassCastException from this cast is raised only when every child was found but the root
      // is not a RelativeLayout.
      return new ActivityKyeSalaryCourseBinding((RelativeLayout) rootView, btnView, headContent1,
          headImageView, ivExc, llContainer, llEmptyView, llRvContent, llWorkYearsParent,
          metalHeadFrame, middleContent, rvSalaryView, topBar, tvDesc1, tvDesc2, tvLeftDesc, tvName,
          tvTime, tvWorkYearValue, vLine);
    }
    // Turns the stored id into its full resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so bind never returns null despite its @NonNull mark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
