/*
 * Binds activity_calendar_add, whose LinearLayout root holds 28 views, to typed public fields.
 * inflate builds the view tree and passes its root to bind. bind looks up each view by id in a
 * fixed order and calls the private constructor only after all of them are found. Callers reach
 * the views through the fields and the root through getRoot. A missing view stops binding at once
 * with a NullPointerException that names its resource id.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class ActivityCalendarAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final EditText edtRemark;

  /**
   * Typed as ClearableEditText, so the view under R.id.edtTitle must be that class or a subclass.
   */
  @NonNull
  public final ClearableEditText edtTitle;

  /**
   * ivContactAdd and ivTime use AppCompatImageView, while the two repeat icons use plain
   * ImageView; each field type is the one bind requires at that id.
   */
  @NonNull
  public final AppCompatImageView ivContactAdd;

  @NonNull
  public final ImageView ivRepeated;

  @NonNull
  public final ImageView ivRepeatedNext;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayoutCompat llContactList;

  @NonNull
  public final LinearLayout llIsPrivate;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llRepeated;

  @NonNull
  public final LinearLayout llSelContact;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactMore;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIsPrivate;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRepeated;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTimeSchedule;

  @NonNull
  public final LinearLayout vgEndTime;

  @NonNull
  public final LinearLayout vgStartTime;

  /**
   * Private, so instances come only from bind and no binding exists with an unset field. Parameter
   * order matches the field declarations and the lookup order in bind.
   */
  private ActivityCalendarAddBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull EditText edtRemark,
      @NonNull ClearableEditText edtTitle, @NonNull AppCompatImageView ivContactAdd,
      @NonNull ImageView ivRepeated, @NonNull ImageView ivRepeatedNext,
      @NonNull AppCompatImageView ivTime, @NonNull LinearLayoutCompat llContactList,
      @NonNull LinearLayout llIsPrivate, @NonNull LinearLayout llNotify,
      @NonNull LinearLayout llRepeated, @NonNull LinearLayout llSelContact,
      @NonNull LinearLayout llTimeContainer, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContactList, @NonNull TextView tvContact,
      @NonNull TextView tvContactMore, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvIsPrivate, @NonNull TextView tvNotify, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRepeated, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull AppCompatTextView tvTimeSchedule, @NonNull LinearLayout vgEndTime,
      @NonNull LinearLayout vgStartTime) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.edtRemark = edtRemark;
    this.edtTitle = edtTitle;
    this.ivContactAdd = ivContactAdd;
    this.ivRepeated = ivRepeated;
    this.ivRepeatedNext = ivRepeatedNext;
    this.ivTime = ivTime;
    this.llContactList = llContactList;
    this.llIsPrivate = llIsPrivate;
    this.llNotify = llNotify;
    this.llRepeated = llRepeated;
    this.llSelContact = llSelContact;
    this.llTimeContainer = llTimeContainer;
    this.llTitle = llTitle;
    this.rvContactList = rvContactList;
    this.tvContact = tvContact;
    this.tvContactMore = tvContactMore;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvIsPrivate = tvIsPrivate;
    this.tvNotify = tvNotify;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRepeated = tvRepeated;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTimeSchedule = tvTimeSchedule;
    this.vgEndTime = vgEndTime;
    this.vgStartTime = vgStartTime;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent layout params
   * and is attached nowhere.
   */
  @NonNull
  public static ActivityCalendarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would otherwise
    // return parent, and bind needs the new layout root. parent is still passed so that its layout
    // params apply.
    View root = inflater.inflate(R.layout.activity_calendar_add, parent, false);
    // Precondition: attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so the binding is the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarAddBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported below.
    int id;
    // Each lookup assigns id first, so at any break id names the view that was not found. Checks
    // run in declaration order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById takes its result type from the variable, so a view of the wrong class
      // under this id throws ClassCastException rather than breaking out.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      ClearableEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_contact_add;
      AppCompatImageView ivContactAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAdd == null) {
        break missingId;
      }

      id = R.id.iv_repeated;
      ImageView ivRepeated = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeated == null) {
        break missingId;
      }

      id = R.id.iv_repeated_next;
      ImageView ivRepeatedNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatedNext == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_contact_list;
      // The contact list container is a LinearLayoutCompat, unlike the other ll_ groups, which are
      // LinearLayout.
      LinearLayoutCompat llContactList = ViewBindings.findChildViewById(rootView, id);
      if (llContactList == null) {
        break missingId;
      }

      id = R.id.ll_is_private;
      LinearLayout llIsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llIsPrivate == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.ll_repeated;
      LinearLayout llRepeated = ViewBindings.findChildViewById(rootView, id);
      if (llRepeated == null) {
        break missingId;
      }

      id = R.id.ll_sel_contact;
      LinearLayout llSelContact = ViewBindings.findChildViewById(rootView, id);
      if (llSelContact == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_more;
      TextView tvContactMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMore == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_is_private;
      TextView tvIsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPrivate == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_repeated;
      TextView tvRepeated = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeated == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_schedule;
      // AppCompatTextView is required at tv_time_schedule; the other labels need only TextView.
      AppCompatTextView tvTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSchedule == null) {
        break missingId;
      }

      id = R.id.vg_end_time;
      LinearLayout vgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vgEndTime == null) {
        break missingId;
      }

      id = R.id.vg_start_time;
      LinearLayout vgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (vgStartTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout; any other root class throws ClassCastException here, after every lookup
      // has passed.
      return new ActivityCalendarAddBinding((LinearLayout) rootView, actionBar, edtRemark,
          edtTitle, ivContactAdd, ivRepeated, ivRepeatedNext, ivTime, llContactList, llIsPrivate,
          llNotify, llRepeated, llSelContact, llTimeContainer, llTitle, rvContactList, tvContact,
          tvContactMore, tvEndDate, tvEndTime, tvIsPrivate, tvNotify, tvRemarkCount, tvRepeated,
          tvStartDate, tvStartTime, tvTimeSchedule, vgEndTime, vgStartTime);
    }
    // Example: if only tv_notify is absent, the checks up to tv_is_private pass, id is set to
    // R.id.tv_notify, its null result breaks out, and that id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown as it is; bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
