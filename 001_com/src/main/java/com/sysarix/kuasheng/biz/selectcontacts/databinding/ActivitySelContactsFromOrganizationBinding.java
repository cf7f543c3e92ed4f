/*
 * Binds the select-contacts-from-organization layout: a LinearLayout root holding an action bar, a
 * confirm button, two RecyclerViews, three RelativeLayout rows and four AppCompatTextViews.
 * inflate creates the tree detached, optionally attaches it, and then delegates to bind. bind
 * resolves eleven children in a fixed order and builds the immutable holder only when all of them
 * are found.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivitySelContactsFromOrganizationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass for this id; a Button
   * would still bind.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSelectDuty;

  @NonNull
  public final RelativeLayout rlSelectOrganization;

  @NonNull
  public final RelativeLayout rlSelectWorkType;

  /**
   * Its lookup comes after the three rows, so when both a row and this list are missing, the row's
   * id is the one reported.
   */
  @NonNull
  public final RecyclerView rvSelectHierarchy;

  @NonNull
  public final AppCompatTextView tvSelectDutyContent;

  @NonNull
  public final AppCompatTextView tvSelectOrganizationContent;

  @NonNull
  public final AppCompatTextView tvSelectOrganizationTitle;

  @NonNull
  public final AppCompatTextView tvSelectWorkTypeContent;

  private ActivitySelContactsFromOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull TextView confirmButton,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlSelectDuty,
      @NonNull RelativeLayout rlSelectOrganization, @NonNull RelativeLayout rlSelectWorkType,
      @NonNull RecyclerView rvSelectHierarchy, @NonNull AppCompatTextView tvSelectDutyContent,
      @NonNull AppCompatTextView tvSelectOrganizationContent,
      @NonNull AppCompatTextView tvSelectOrganizationTitle,
      @NonNull AppCompatTextView tvSelectWorkTypeContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.confirmButton = confirmButton;
    this.recycler = recycler;
    this.rlSelectDuty = rlSelectDuty;
    this.rlSelectOrganization = rlSelectOrganization;
    this.rlSelectWorkType = rlSelectWorkType;
    this.rvSelectHierarchy = rvSelectHierarchy;
    this.tvSelectDutyContent = tvSelectDutyContent;
    this.tvSelectOrganizationContent = tvSelectOrganizationContent;
    this.tvSelectOrganizationTitle = tvSelectOrganizationTitle;
    this.tvSelectWorkTypeContent = tvSelectWorkTypeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelContactsFromOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent, so the root tag's layout_width and
    // layout_height are not turned into LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelContactsFromOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, which keeps the returned view
    // equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_sel_contacts_from_organization, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelContactsFromOrganizationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The id is stored before each lookup so that, on failure, id still names the view that was
      // not found.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_select_duty;
      RelativeLayout rlSelectDuty = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDuty == null) {
        break missingId;
      }

      id = R.id.rl_select_organization;
      RelativeLayout rlSelectOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectOrganization == null) {
        break missingId;
      }

      id = R.id.rl_select_work_type;
      RelativeLayout rlSelectWorkType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectWorkType == null) {
        break missingId;
      }

      id = R.id.rv_select_hierarchy;
      RecyclerView rvSelectHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectHierarchy == null) {
        break missingId;
      }

      id = R.id.tv_select_duty_content;
      AppCompatTextView tvSelectDutyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDutyContent == null) {
        break missingId;
      }

      id = R.id.tv_select_organization_content;
      AppCompatTextView tvSelectOrganizationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrganizationContent == null) {
        break missingId;
      }

      id = R.id.tv_select_organization_title;
      AppCompatTextView tvSelectOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_work_type_content;
      AppCompatTextView tvSelectWorkTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWorkTypeContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySelContactsFromOrganizationBinding((LinearLayout) rootView, actionBar,
          confirmButton, recycler, rlSelectDuty, rlSelectOrganization, rlSelectWorkType,
          rvSelectHierarchy, tvSelectDutyContent, tvSelectOrganizationContent,
          tvSelectOrganizationTitle, tvSelectWorkTypeContent);
    }
    // For example, if rv_select_hierarchy is absent, id still holds its value here and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
