/*
 * Wraps the inflated organization bottom-detail layout in typed final fields for its 22 child
 * views plus the FrameLayout root. Both inflate overloads inflate
 * R.layout.fragment_group_msg_organization_bottom_detail without attaching it, optionally add it
 * to parent, then pass it to bind. bind looks up each id in declaration order, stops at the first
 * absent one and throws a NullPointerException carrying that id's resource name. Only when all are
 * found does it cast the root and call the private constructor. Each call wraps the view it
 * receives, and no state is shared between bindings.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout;
import com.sysarix.kuasheng.im.R;

public final class FragmentGroupMsgOrganizationBottomDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivReadOrder;

  @NonNull
  public final AppCompatImageView ivReadRatioOrder;

  @NonNull
  public final AppCompatImageView ivShouldReadOrder;

  @NonNull
  public final AppCompatImageView ivUnReadOrder;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final LinearLayout llOrganization;

  @NonNull
  public final LinearLayout llReadNum;

  @NonNull
  public final LinearLayout llReadNumTab;

  @NonNull
  public final LinearLayout llReadRatioTab;

  @NonNull
  public final LinearLayout llShouldNumTab;

  @NonNull
  public final LinearLayout llUnreadNum;

  @NonNull
  public final LinearLayout llUnreadNumTab;

  /**
   * The lookup result in bind is assigned to this type, so a view with this id but of another
   * class fails there with ClassCastException rather than at the null check.
   */
  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final RecyclerView rvOrganization;

  @NonNull
  public final AppCompatTextView tvDesOne;

  @NonNull
  public final AppCompatTextView tvDesTwo;

  @NonNull
  public final AppCompatTextView tvRedNum;

  @NonNull
  public final AppCompatTextView tvRedNumRatio;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final AppCompatTextView tvShouldRedNum;

  @NonNull
  public final AppCompatTextView tvUnRedNum;

  /**
   * Parameters are positional and many share a type, such as the seven AppCompatTextView ones at
   * the end. Swapping two arguments in the call from bind would still compile yet bind each field
   * to the wrong view.
   */
  private FragmentGroupMsgOrganizationBottomDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivReadOrder,
      @NonNull AppCompatImageView ivReadRatioOrder, @NonNull AppCompatImageView ivShouldReadOrder,
      @NonNull AppCompatImageView ivUnReadOrder, @NonNull LinearLayout llNetError,
      @NonNull LinearLayout llOrganization, @NonNull LinearLayout llReadNum,
      @NonNull LinearLayout llReadNumTab, @NonNull LinearLayout llReadRatioTab,
      @NonNull LinearLayout llShouldNumTab, @NonNull LinearLayout llUnreadNum,
      @NonNull LinearLayout llUnreadNumTab, @NonNull NavigationLayout navigation,
      @NonNull RecyclerView rvOrganization, @NonNull AppCompatTextView tvDesOne,
      @NonNull AppCompatTextView tvDesTwo, @NonNull AppCompatTextView tvRedNum,
      @NonNull AppCompatTextView tvRedNumRatio, @NonNull AppCompatTextView tvReload,
      @NonNull AppCompatTextView tvShouldRedNum, @NonNull AppCompatTextView tvUnRedNum) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivReadOrder = ivReadOrder;
    this.ivReadRatioOrder = ivReadRatioOrder;
    this.ivShouldReadOrder = ivShouldReadOrder;
    this.ivUnReadOrder = ivUnReadOrder;
    this.llNetError = llNetError;
    this.llOrganization = llOrganization;
    this.llReadNum = llReadNum;
    this.llReadNumTab = llReadNumTab;
    this.llReadRatioTab = llReadRatioTab;
    this.llShouldNumTab = llShouldNumTab;
    this.llUnreadNum = llUnreadNum;
    this.llUnreadNumTab = llUnreadNumTab;
    this.navigation = navigation;
    this.rvOrganization = rvOrganization;
    this.tvDesOne = tvDesOne;
    this.tvDesTwo = tvDesTwo;
    this.tvRedNum = tvRedNum;
    this.tvRedNumRatio = tvRedNumRatio;
    this.tvReload = tvReload;
    this.tvShouldRedNum = tvShouldRedNum;
    this.tvUnRedNum = tvUnRedNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMsgOrganizationBottomDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout params from the XML
    // are not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMsgOrganizationBottomDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the returned view is
    // the layout root rather than parent, which bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_group_msg_organization_bottom_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMsgOrganizationBottomDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labeled block for the error path with id still set to the lookup that
    // failed. The block itself ends in a return, so control reaches the error path only through a
    // break.
    missingId: {
      id = R.id.ivEmpty;
      // This check order decides which id the error names when several are absent; with both
      // ivEmpty and tvReload missing, only ivEmpty is reported.
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivReadOrder;
      AppCompatImageView ivReadOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivReadOrder == null) {
        break missingId;
      }

      id = R.id.ivReadRatioOrder;
      AppCompatImageView ivReadRatioOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivReadRatioOrder == null) {
        break missingId;
      }

      id = R.id.ivShouldReadOrder;
      AppCompatImageView ivShouldReadOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivShouldReadOrder == null) {
        break missingId;
      }

      id = R.id.ivUnReadOrder;
      AppCompatImageView ivUnReadOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivUnReadOrder == null) {
        break missingId;
      }

      id = R.id.llNetError;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.llOrganization;
      LinearLayout llOrganization = ViewBindings.findChildViewById(rootView, id);
      if (llOrganization == null) {
        break missingId;
      }

      id = R.id.llReadNum;
      LinearLayout llReadNum = ViewBindings.findChildViewById(rootView, id);
      if (llReadNum == null) {
        break missingId;
      }

      id = R.id.llReadNumTab;
      LinearLayout llReadNumTab = ViewBindings.findChildViewById(rootView, id);
      if (llReadNumTab == null) {
        break missingId;
      }

      id = R.id.llReadRatioTab;
      LinearLayout llReadRatioTab = ViewBindings.findChildViewById(rootView, id);
      if (llReadRatioTab == null) {
        break missingId;
      }

      id = R.id.llShouldNumTab;
      LinearLayout llShouldNumTab = ViewBindings.findChildViewById(rootView, id);
      if (llShouldNumTab == null) {
        break missingId;
      }

      id = R.id.llUnreadNum;
      LinearLayout llUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadNum == null) {
        break missingId;
      }

      id = R.id.llUnreadNumTab;
      LinearLayout llUnreadNumTab = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadNumTab == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rvOrganization;
      RecyclerView rvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganization == null) {
        break missingId;
      }

      id = R.id.tvDesOne;
      AppCompatTextView tvDesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDesOne == null) {
        break missingId;
      }

      id = R.id.tvDesTwo;
      AppCompatTextView tvDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTwo == null) {
        break missingId;
      }

      id = R.id.tvRedNum;
      AppCompatTextView tvRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tvRedNumRatio;
      AppCompatTextView tvRedNumRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNumRatio == null) {
        break missingId;
      }

      id = R.id.tvReload;
      AppCompatTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvShouldRedNum;
      AppCompatTextView tvShouldRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldRedNum == null) {
        break missingId;
      }

      id = R.id.tvUnRedNum;
      AppCompatTextView tvUnRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRedNum == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 22 lookups pass. A root of another class
      // still reports missing ids first and otherwise fails here with ClassCastException.
      return new FragmentGroupMsgOrganizationBottomDetailBinding((FrameLayout) rootView, ivEmpty,
          ivReadOrder, ivReadRatioOrder, ivShouldReadOrder, ivUnReadOrder, llNetError,
          llOrganization, llReadNum, llReadNumTab, llReadRatioTab, llShouldNumTab, llUnreadNum,
          llUnreadNumTab, navigation, rvOrganization, tvDesOne, tvDesTwo, tvRedNum, tvRedNumRatio,
          tvReload, tvShouldRedNum, tvUnRedNum);
    }
    // getResourceName turns the numeric id back into package:type/entry form for the message. For
    // an id that is not a known resource it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent, so callers can tell the cases
    // apart only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
