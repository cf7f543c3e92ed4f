/*
 * Wraps an inflated kye_job_course_item view tree, whose root is a RelativeLayout, and exposes
 * twenty-eight child views plus the root as typed final fields. Either inflate overload creates
 * the tree and passes its root to bind. bind is the only path to the private constructor. It
 * searches for each id one at a time in a fixed order and gives up at the first one not found,
 * throwing a NullPointerException that names it. A child of the wrong class, or a root that is not
 * a RelativeLayout, fails with a ClassCastException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

/**
 * The fields are final, so an instance stays tied to the one view tree passed to bind; a different
 * tree needs a new binding.
 */
public final class KyeJobCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout descContent2;

  @NonNull
  public final TextView dutyName;

  @NonNull
  public final TextView dutyName2;

  @NonNull
  public final TextView dutyTime;

  @NonNull
  public final TextView dutyTime2;

  @NonNull
  public final LinearLayout hLine;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LinearLayout ivLine;

  @NonNull
  public final ImageView ivTopDown;

  @NonNull
  public final LinearLayout leftTimeContent;

  @NonNull
  public final LinearLayout middleContent;

  @NonNull
  public final RelativeLayout rightCellContent;

  @NonNull
  public final RelativeLayout rightCellContent2;

  @NonNull
  public final RelativeLayout rightContent;

  @NonNull
  public final LinearLayout rightFirstContents;

  @NonNull
  public final LinearLayout rightFirstContents2;

  @NonNull
  public final RelativeLayout rightSecondContents;

  @NonNull
  public final LinearLayout rightThirdContents;

  /**
   * Same object as the private root. bind fills it by casting rootView, because the child search
   * never matches the root's own id.
   */
  @NonNull
  public final RelativeLayout rootContents;

  @NonNull
  public final TextView salaryDate;

  @NonNull
  public final LinearLayout salaryTypeContent;

  @NonNull
  public final TextView salaryYear;

  /**
   * bind only captures this reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView subListView;

  @NonNull
  public final TextView tvApproveMembers;

  @NonNull
  public final TextView tvChangeTypeName;

  @NonNull
  public final TextView tvDescName1;

  @NonNull
  public final TextView tvDescName2;

  /**
   * Typed as plain View, so whatever widget the layout uses under vLine1 and vLine2 is accepted
   * without a cast failure.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Many parameters share a type, so swapping two of the same type would still compile. The call
   * in bind must keep exactly this order for each field to receive its own view.
   */
  private KyeJobCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout descContent2, @NonNull TextView dutyName, @NonNull TextView dutyName2,
      @NonNull TextView dutyTime, @NonNull TextView dutyTime2, @NonNull LinearLayout hLine,
      @NonNull ImageView ivCircle, @NonNull LinearLayout ivLine, @NonNull ImageView ivTopDown,
      @NonNull LinearLayout leftTimeContent, @NonNull LinearLayout middleContent,
      @NonNull RelativeLayout rightCellContent, @NonNull RelativeLayout rightCellContent2,
      @NonNull RelativeLayout rightContent, @NonNull LinearLayout rightFirstContents,
      @NonNull LinearLayout rightFirstContents2, @NonNull RelativeLayout rightSecondContents,
      @NonNull LinearLayout rightThirdContents, @NonNull RelativeLayout rootContents,
      @NonNull TextView salaryDate, @NonNull LinearLayout salaryTypeContent,
      @NonNull TextView salaryYear, @NonNull RecyclerView subListView,
      @NonNull TextView tvApproveMembers, @NonNull TextView tvChangeTypeName,
      @NonNull TextView tvDescName1, @NonNull TextView tvDescName2, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.descContent2 = descContent2;
    this.dutyName = dutyName;
    this.dutyName2 = dutyName2;
    this.dutyTime = dutyTime;
    this.dutyTime2 = dutyTime2;
    this.hLine = hLine;
    this.ivCircle = ivCircle;
    this.ivLine = ivLine;
    this.ivTopDown = ivTopDown;
    this.leftTimeContent = leftTimeContent;
    this.middleContent = middleContent;
    this.rightCellContent = rightCellContent;
    this.rightCellContent2 = rightCellContent2;
    this.rightContent = rightContent;
    this.rightFirstContents = rightFirstContents;
    this.rightFirstContents2 = rightFirstContents2;
    this.rightSecondContents = rightSecondContents;
    this.rightThirdContents = rightThirdContents;
    this.rootContents = rootContents;
    this.salaryDate = salaryDate;
    this.salaryTypeContent = salaryTypeContent;
    this.salaryYear = salaryYear;
    this.subListView = subListView;
    this.tvApproveMembers = tvApproveMembers;
    this.tvChangeTypeName = tvChangeTypeName;
    this.tvDescName1 = tvDescName1;
    this.tvDescName2 = tvDescName2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KyeJobCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not turned into layout params when
    // it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KyeJobCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this item's own root rather than the parent;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.kye_job_course_item, parent, false);
    // Needs a non-null parent when true; a null parent with attachToParent set fails in addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only on those from the inflate
   * overloads, as long as the tree contains all twenty-eight ids.
   */
  @NonNull
  public static KyeJobCourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, skipping
    // every lookup after it and the constructor.
    missingId: {
      // Overwritten before each search so that, on a break, it names the view that was missing.
      id = R.id.descContent2;
      LinearLayout descContent2 = ViewBindings.findChildViewById(rootView, id);
      if (descContent2 == null) {
        break missingId;
      }

      id = R.id.dutyName;
      // findChildViewById is generic, so the TextView type comes from this assignment. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      TextView dutyName = ViewBindings.findChildViewById(rootView, id);
      if (dutyName == null) {
        break missingId;
      }

      id = R.id.dutyName2;
      TextView dutyName2 = ViewBindings.findChildViewById(rootView, id);
      if (dutyName2 == null) {
        break missingId;
      }

      id = R.id.dutyTime;
      TextView dutyTime = ViewBindings.findChildViewById(rootView, id);
      if (dutyTime == null) {
        break missingId;
      }

      id = R.id.dutyTime2;
      TextView dutyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (dutyTime2 == null) {
        break missingId;
      }

      id = R.id.hLine;
      LinearLayout hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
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

      id = R.id.ivTopDown;
      ImageView ivTopDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDown == null) {
        break missingId;
      }

      id = R.id.leftTimeContent;
      LinearLayout leftTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeContent == null) {
        break missingId;
      }

      id = R.id.middleContent;
      LinearLayout middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

      id = R.id.rightCellContent;
      RelativeLayout rightCellContent = ViewBindings.findChildViewById(rootView, id);
      if (rightCellContent == null) {
        break missingId;
      }

      id = R.id.rightCellContent2;
      RelativeLayout rightCellContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rightCellContent2 == null) {
        break missingId;
      }

      id = R.id.rightContent;
      RelativeLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.rightFirstContents;
      LinearLayout rightFirstContents = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstContents == null) {
        break missingId;
      }

      id = R.id.rightFirstContents2;
      LinearLayout rightFirstContents2 = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstContents2 == null) {
        break missingId;
      }

      id = R.id.rightSecondContents;
      RelativeLayout rightSecondContents = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondContents == null) {
        break missingId;
      }

      id = R.id.rightThirdContents;
      LinearLayout rightThirdContents = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdContents == null) {
        break missingId;
      }

      // If rightThirdContents and every view before it were found, a root that is not a
      // RelativeLayout fails at this cast before salaryDate is searched.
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

      id = R.id.salaryYear;
      TextView salaryYear = ViewBindings.findChildViewById(rootView, id);
      if (salaryYear == null) {
        break missingId;
      }

      id = R.id.subListView;
      RecyclerView subListView = ViewBindings.findChildViewById(rootView, id);
      if (subListView == null) {
        break missingId;
      }

      id = R.id.tvApproveMembers;
      TextView tvApproveMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveMembers == null) {
        break missingId;
      }

      id = R.id.tvChangeTypeName;
      TextView tvChangeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTypeName == null) {
        break missingId;
      }

      id = R.id.tvDescName1;
      TextView tvDescName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescName1 == null) {
        break missingId;
      }

      id = R.id.tvDescName2;
      TextView tvDescName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescName2 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot() and rootContents return
      // the same object.
      return new KyeJobCourseItemBinding((RelativeLayout) rootView, descContent2, dutyName,
          dutyName2, dutyTime, dutyTime2, hLine, ivCircle, ivLine, ivTopDown, leftTimeContent,
          middleContent, rightCellContent, rightCellContent2, rightContent, rightFirstContents,
          rightFirstContents2, rightSecondContents, rightThirdContents, rootContents, salaryDate,
          salaryTypeContent, salaryYear, subListView, tvApproveMembers, tvChangeTypeName,
          tvDescName1, tvDescName2, vLine1, vLine2);
    }
    // Worked case: if the layout lacked subListView, id still holds R.id.subListView when the
    // block exits. The message then ends in id/subListView, and tvApproveMembers through vLine2
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
