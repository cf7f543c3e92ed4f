/*
 * Binds the arch normal-item-view layout, which is inflated into a parent the caller supplies, so
 * that parent becomes the binding's root. inflate attaches the layout's views to the parent and
 * binds the parent. bind then resolves ten required children: an avatar, an info container, an
 * icon container, four images and three text views. If any one is missing, it throws with that
 * child's resource name. The result is a set of typed references into the parent's subtree.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmCompanyContactsArchNormalItemViewBinding implements ViewBinding {
  /**
   * A plain View because it is the caller's container, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The first child looked up in bind, so it is the one reported when none of the views are
   * present.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout clContactsItemInfo;

  /**
   * Only the container is bound; whatever it holds is reached through this reference.
   */
  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final ImageView ivEnterDept;

  @NonNull
  public final ImageView ivFolder;

  /**
   * One of four ImageView fields; each has its own id and its own lookup in bind.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  private WmCompanyContactsArchNormalItemViewBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout clContactsItemInfo,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivDivide,
      @NonNull ImageView ivEnterDept, @NonNull ImageView ivFolder, @NonNull ImageView ivSelect,
      @NonNull TextView tvDept, @NonNull TextView tvJobTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clContactsItemInfo = clContactsItemInfo;
    this.flIconContainer = flIconContainer;
    this.ivDivide = ivDivide;
    this.ivEnterDept = ivEnterDept;
    this.ivFolder = ivFolder;
    this.ivSelect = ivSelect;
    this.tvDept = tvDept;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsArchNormalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflate target and the root passed to bind, so null is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, because the two-argument inflate attaches whenever
    // the root is non-null. The returned view is not used.
    inflater.inflate(R.layout.wm_company_contacts_arch_normal_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsArchNormalItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss. For example, if ivFolder and tvName
      // are both absent, only ivFolder is reported.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.clContactsItemInfo;
      ConstraintLayout clContactsItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (clContactsItemInfo == null) {
        break missingId;
      }

      id = R.id.flIconContainer;
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.ivDivide;
      ImageView ivDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.ivEnterDept;
      ImageView ivEnterDept = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterDept == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      // Reached only after the first six views were found; each later lookup can still abort the
      // binding.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      // The last check; once it passes, all ten fields are non-null.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed without a cast because the root field is typed as View.
      return new WmCompanyContactsArchNormalItemViewBinding(rootView, avatarView, clContactsItemInfo,
          flIconContainer, ivDivide, ivEnterDept, ivFolder, ivSelect, tvDept, tvJobTitle, tvName);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into readable text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
