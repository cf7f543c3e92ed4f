/*
 * Holds the views of a member entry on the p2p settings screen: a MaskImageView, a name text and
 * the ConstraintLayout root. bind resolves the two children by id and throws with the missing
 * resource name if either is absent. It passes the root twice, so the root is reachable both
 * through getRoot and through the public root field.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemP2pSettingMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskImageView headImage;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final ConstraintLayout root;

  private ItemP2pSettingMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskImageView headImage, @NonNull AppCompatTextView memberName,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.memberName = memberName;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2pSettingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2pSettingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the member entry itself; attachment follows by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_p2p_setting_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2pSettingMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // headImage is checked first, so when both children are missing the error names headImage.
      id = R.id.headImage;
      MaskImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.memberName;
      AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // root has no lookup of its own: it is the same object as rootView, so no null check or id
      // is needed. It still requires the layout's top view to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemP2pSettingMemberBinding((ConstraintLayout) rootView, headImage, memberName,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
