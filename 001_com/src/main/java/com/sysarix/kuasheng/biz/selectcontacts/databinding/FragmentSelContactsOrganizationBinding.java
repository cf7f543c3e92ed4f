/*
 * Gives typed access to the twelve views of the fragment_sel_contacts_organization layout under a
 * RelativeLayout root. Besides framework widgets, these include a ClearableEditText for search and
 * a RoundFrameLayout around it. inflate builds the tree and calls bind. bind walks the twelve ids
 * in a fixed order and either returns a binding with every reference filled in or throws a
 * NullPointerException naming the first missing view. Fields are final, so a binding stays tied to
 * one inflated tree.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;

public final class FragmentSelContactsOrganizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView backText;

  @NonNull
  public final FrameLayout calendarMainCalendar;

  @NonNull
  public final ClearableEditText editSearch;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llOrganizationBottom;

  @NonNull
  public final RoundFrameLayout llSearch;

  @NonNull
  public final FrameLayout mBackView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView tvCheckChild;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private FragmentSelContactsOrganizationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView backText,
      @NonNull FrameLayout calendarMainCalendar, @NonNull ClearableEditText editSearch,
      @NonNull ImageView left, @NonNull LinearLayout llOrganizationBottom,
      @NonNull RoundFrameLayout llSearch, @NonNull FrameLayout mBackView,
      @NonNull FrameLayout searchContainer, @NonNull TextView tvCheckChild,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backText = backText;
    this.calendarMainCalendar = calendarMainCalendar;
    this.editSearch = editSearch;
    this.left = left;
    this.llOrganizationBottom = llOrganizationBottom;
    this.llSearch = llSearch;
    this.mBackView = mBackView;
    this.searchContainer = searchContainer;
    this.tvCheckChild = tvCheckChild;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it, so
    // bind sees the layout root. Attaching is done only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sel_contacts_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsOrganizationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept in `id`.
    int id;
    // Every lookup writes `id` first, so breaking out of this block leaves the failing id for the
    // message below. Lookups stop at the first absent view, so later views are not checked.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.calendar_main_calendar;
      FrameLayout calendarMainCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarMainCalendar == null) {
        break missingId;
      }

      id = R.id.edit_search;
      // The found view must really be a ClearableEditText. Any other type makes this assignment
      // throw ClassCastException.
      ClearableEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_organization_bottom;
      LinearLayout llOrganizationBottom = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // As with editSearch, a view with id ll_search of another class fails with
      // ClassCastException rather than the missing-view message.
      RoundFrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mBackView;
      FrameLayout mBackView = ViewBindings.findChildViewById(rootView, id);
      if (mBackView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_child;
      TextView tvCheckChild = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckChild == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The last check: if tv_reset is the only absent view, all eleven earlier lookups succeed
      // before the break, and the message ends in id/tv_reset.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires the root of this layout
      // to be a RelativeLayout.
      return new FragmentSelContactsOrganizationBinding((RelativeLayout) rootView, actionBar,
          backText, calendarMainCalendar, editSearch, left, llOrganizationBottom, llSearch,
          mBackView, searchContainer, tvCheckChild, tvConfirm, tvReset);
    }
    // getResourceName gives the package:type/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
