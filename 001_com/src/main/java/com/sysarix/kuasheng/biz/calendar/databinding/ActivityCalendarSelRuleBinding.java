/*
 * Inflates or wraps the calendar rule-selection layout and exposes its eight required child views
 * as typed final fields, with getRoot returning the top LinearLayout. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind directly on a tree that is
 * already inflated. bind looks up every child id in a fixed order and either returns an instance
 * with all fields set or throws, so a caller never holds an instance with a null field.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityCalendarSelRuleBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox check1;

  @NonNull
  public final AppCompatCheckBox check2;

  @NonNull
  public final AppCompatCheckBox check3;

  @NonNull
  public final LinearLayout checkGroup;

  @NonNull
  public final View dividerSegmented;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout vgSegmented;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityCalendarSelRuleBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull AppCompatCheckBox check1,
      @NonNull AppCompatCheckBox check2, @NonNull AppCompatCheckBox check3,
      @NonNull LinearLayout checkGroup, @NonNull View dividerSegmented,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout vgSegmented) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.checkGroup = checkGroup;
    this.dividerSegmented = dividerSegmented;
    this.recycler = recycler;
    this.vgSegmented = vgSegmented;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSelRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it. The add is done just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_calendar_sel_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSelRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id at the first view not found. For
    // example, if check2 is absent, id holds R.id.check2 and check3 onward are never searched.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.check1;
      AppCompatCheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      AppCompatCheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      AppCompatCheckBox check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check_group;
      LinearLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.divider_segmented;
      View dividerSegmented = ViewBindings.findChildViewById(rootView, id);
      if (dividerSegmented == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.vg_segmented;
      RelativeLayout vgSegmented = ViewBindings.findChildViewById(rootView, id);
      if (vgSegmented == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the root of the passed
      // tree is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityCalendarSelRuleBinding((LinearLayout) rootView, actionBar, check1, check2,
          check3, checkGroup, dividerSegmented, recycler, vgSegmented);
    }
    // Turns the numeric id into its resource name so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
