/*
 * Binds the main company contacts screen layout: a head bar with back and close icons, a title and
 * a new-meeting text, a contacts safety view, a fragment container and a bottom invite list.
 * inflate attaches the layout into the given parent and binds that parent, so getRoot returns the
 * caller's ViewGroup. bind resolves eight child IDs one after another and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.BottomInviteListView;
import com.tencent.wemeet.module.companycontacts.view.ContactsSafetyView;

public final class WmCompanyContactsViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final BottomInviteListView clBottomBar;

  @NonNull
  public final ConstraintLayout clHeadBar;

  @NonNull
  public final ContactsSafetyView contactsSafetyView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvNewMeeting;

  private WmCompanyContactsViewBinding(@NonNull View rootView,
      @NonNull BottomInviteListView clBottomBar, @NonNull ConstraintLayout clHeadBar,
      @NonNull ContactsSafetyView contactsSafetyView, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvNewMeeting) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clHeadBar = clHeadBar;
    this.contactsSafetyView = contactsSafetyView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvHeadTitle = tvHeadTitle;
    this.tvNewMeeting = tvNewMeeting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected because the layout needs a parent to attach into, and that parent is the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped since, with a non-null root, the two-argument inflate attaches
    // and returns the parent itself.
    inflater.inflate(R.layout.wm_company_contacts_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow a fixed order from clBottomBar to tvNewMeeting, and id is set before each
      // search so that on a miss it names the view that failed. For example, a layout lacking only
      // ivClose reports ivClose, and tvHeadTitle and tvNewMeeting are never checked.
      id = R.id.clBottomBar;
      BottomInviteListView clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.clHeadBar;
      ConstraintLayout clHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (clHeadBar == null) {
        break missingId;
      }

      id = R.id.contactsSafetyView;
      ContactsSafetyView contactsSafetyView = ViewBindings.findChildViewById(rootView, id);
      if (contactsSafetyView == null) {
        break missingId;
      }

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvNewMeeting;
      TextView tvNewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeeting == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, matching the @NonNull fields.
      return new WmCompanyContactsViewBinding(rootView, clBottomBar, clHeadBar, contactsSafetyView,
          flFragmentContainer, ivBack, ivClose, tvHeadTitle, tvNewMeeting);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
