/*
 * Binds the calendar subscribe layout, a LinearLayout holding an action bar, two tab groups (each
 * a RelativeLayout with a TextView and a line View), a RecyclerView, a ViewPager2 and a
 * LinearLayout. inflate creates the tree from R.layout.activity_calendar_subscribe and hands it to
 * bind. bind resolves all ten children in declaration order and builds the instance only if none
 * is missing. The fields are final and set once in the private constructor, so they keep pointing
 * at the same views for the binding's life.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityCalendarSubscribeBinding implements ViewBinding {
  /**
   * Top of the bound tree. Only getRoot reads it, and the other fields are all descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final View lineTabCorp;

  @NonNull
  public final View lineTabNormal;

  @NonNull
  public final LinearLayout llSwitchTeam;

  @NonNull
  public final RelativeLayout rlTabCorp;

  @NonNull
  public final RelativeLayout rlTabNormal;

  @NonNull
  public final RecyclerView searchRecycleView;

  @NonNull
  public final TextView tvTabCorp;

  @NonNull
  public final TextView tvTabNormal;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so construction goes through bind, which has already checked each argument for null.
   */
  private ActivityCalendarSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull View lineTabCorp, @NonNull View lineTabNormal,
      @NonNull LinearLayout llSwitchTeam, @NonNull RelativeLayout rlTabCorp,
      @NonNull RelativeLayout rlTabNormal, @NonNull RecyclerView searchRecycleView,
      @NonNull TextView tvTabCorp, @NonNull TextView tvTabNormal, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lineTabCorp = lineTabCorp;
    this.lineTabNormal = lineTabNormal;
    this.llSwitchTeam = llSwitchTeam;
    this.rlTabCorp = rlTabCorp;
    this.rlTabNormal = rlTabNormal;
    this.searchRecycleView = searchRecycleView;
    this.tvTabCorp = tvTabCorp;
    this.tvTabNormal = tvTabNormal;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups stop at the first failure. If both line_tab_normal and viewpager were absent, id
    // would be left at R.id.line_tab_normal, and only that view would be reported.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.line_tab_corp;
      View lineTabCorp = ViewBindings.findChildViewById(rootView, id);
      if (lineTabCorp == null) {
        break missingId;
      }

      id = R.id.line_tab_normal;
      View lineTabNormal = ViewBindings.findChildViewById(rootView, id);
      if (lineTabNormal == null) {
        break missingId;
      }

      id = R.id.ll_switch_team;
      LinearLayout llSwitchTeam = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchTeam == null) {
        break missingId;
      }

      id = R.id.rl_tab_corp;
      RelativeLayout rlTabCorp = ViewBindings.findChildViewById(rootView, id);
      if (rlTabCorp == null) {
        break missingId;
      }

      id = R.id.rl_tab_normal;
      RelativeLayout rlTabNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlTabNormal == null) {
        break missingId;
      }

      id = R.id.searchRecycleView;
      RecyclerView searchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_tab_corp;
      TextView tvTabCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCorp == null) {
        break missingId;
      }

      id = R.id.tv_tab_normal;
      TextView tvTabNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNormal == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to LinearLayout, so a tree with a different
      // root type makes bind throw ClassCastException instead of returning.
      return new ActivityCalendarSubscribeBinding((LinearLayout) rootView, actionBar, lineTabCorp,
          lineTabNormal, llSwitchTeam, rlTabCorp, rlTabNormal, searchRecycleView, tvTabCorp,
          tvTabNormal, viewpager);
    }
    // getResourceName gives the full resource name of the missing id, and it is thrown inside a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
