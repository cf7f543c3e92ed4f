/*
 * Holds the views of the organization-selection layout. Its root is a ConstraintLayout rather than
 * a FrameLayout, so getRoot and the root cast both use that type. inflate builds the tree and
 * passes its root to bind. bind looks up five children by id in a fixed order and either returns a
 * holder with all of them or throws a NullPointerException naming the first missing one.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class FragmentSelContactsSelOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout calendarMainCalendar;

  @NonNull
  public final LinearLayout llOrganizationBottom;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private FragmentSelContactsSelOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout calendarMainCalendar, @NonNull LinearLayout llOrganizationBottom,
      @NonNull FrameLayout searchContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.calendarMainCalendar = calendarMainCalendar;
    this.llOrganizationBottom = llOrganizationBottom;
    this.searchContainer = searchContainer;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsSelOrganizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form is the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsSelOrganizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even when parent is given, and
    // the ConstraintLayout cast in bind depends on that.
    View root = inflater.inflate(R.layout.fragment_sel_contacts_sel_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsSelOrganizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The id variable is overwritten before each lookup. For example, if the calendar frame and
    // bottom bar are found but search_container is missing, the break leaves id at
    // R.id.search_container and the message names it.
    missingId: {
      id = R.id.calendar_main_calendar;
      FrameLayout calendarMainCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarMainCalendar == null) {
        break missingId;
      }

      id = R.id.ll_organization_bottom;
      LinearLayout llOrganizationBottom = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationBottom == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout,
      // which is separate from the missing-view path.
      return new FragmentSelContactsSelOrganizationBinding((ConstraintLayout) rootView,
          calendarMainCalendar, llOrganizationBottom, searchContainer, tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
