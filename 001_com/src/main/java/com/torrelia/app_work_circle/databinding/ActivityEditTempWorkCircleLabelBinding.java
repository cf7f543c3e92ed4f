/*
 * Holds typed references to the eight required child views of the
 * activity_edit_temp_work_circle_label layout, whose root is a LinearLayout. Instances come only
 * from bind, called directly on an existing root or through inflate, which inflates the layout and
 * then calls bind. bind looks up each child by id in a fixed order and throws on the first one
 * that is absent. A returned binding therefore has every field non-null.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

/**
 * A view binding implementation for layout/activity_edit_temp_work_circle_label.xml file. <p>Direct implementations of {@link ViewBinding} are provided only for layouts with a single root
 * ViewGroup and no {@code <merge>} tag.
 */
public final class ActivityEditTempWorkCircleLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout btnSearchView;

  @NonNull
  public final LinearLayout llEdtSearch;

  @NonNull
  public final RelativeLayout rlLabelSave;

  @NonNull
  public final RecyclerView rvTempLabels;

  @NonNull
  public final EditText scEditQuery;

  @NonNull
  public final TextView scTvCancel;

  @NonNull
  public final KyeActionBar topBarWorkCircle;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances are made only by bind after every view has been found.
   */
  private ActivityEditTempWorkCircleLabelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout btnSearchView, @NonNull LinearLayout llEdtSearch,
      @NonNull RelativeLayout rlLabelSave, @NonNull RecyclerView rvTempLabels,
      @NonNull EditText scEditQuery, @NonNull TextView scTvCancel,
      @NonNull KyeActionBar topBarWorkCircle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnSearchView = btnSearchView;
    this.llEdtSearch = llEdtSearch;
    this.rlLabelSave = rlLabelSave;
    this.rvTempLabels = rvTempLabels;
    this.scEditQuery = scEditQuery;
    this.scTvCancel = scTvCancel;
    this.topBarWorkCircle = topBarWorkCircle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTempWorkCircleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTempWorkCircleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. The parent is still passed so the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_edit_temp_work_circle_label, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTempWorkCircleLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view that was not found, for the error below.
    missingId: {
      id = R.id.btn_search_view;
      RoundFrameLayout btnSearchView = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchView == null) {
        break missingId;
      }

      id = R.id.ll_edt_search;
      LinearLayout llEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (llEdtSearch == null) {
        break missingId;
      }

      id = R.id.rl_label_save;
      RelativeLayout rlLabelSave = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelSave == null) {
        break missingId;
      }

      id = R.id.rv_temp_labels;
      RecyclerView rvTempLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvTempLabels == null) {
        break missingId;
      }

      id = R.id.sc_edit_query;
      EditText scEditQuery = ViewBindings.findChildViewById(rootView, id);
      if (scEditQuery == null) {
        break missingId;
      }

      id = R.id.sc_tv_cancel;
      TextView scTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (scTvCancel == null) {
        break missingId;
      }

      id = R.id.topBarWorkCircle;
      KyeActionBar topBarWorkCircle = ViewBindings.findChildViewById(rootView, id);
      if (topBarWorkCircle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditTempWorkCircleLabelBinding((LinearLayout) rootView, btnSearchView,
          llEdtSearch, rlLabelSave, rvTempLabels, scEditQuery, scTvCancel, topBarWorkCircle,
          tvSearch);
    }
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
