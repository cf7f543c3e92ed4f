/*
 * Binds the arch normal-item layout, whose root is itself an ArchNormalItemView. The root and
 * archItemView fields therefore refer to one object. inflate builds the view and passes it to
 * bind, which null-checks and casts it without looking up any children.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ArchNormalItemView;

public final class WmCompanyContactsArchNormalItemBinding implements ViewBinding {
  @NonNull
  private final ArchNormalItemView rootView;

  @NonNull
  public final ArchNormalItemView archItemView;

  private WmCompanyContactsArchNormalItemBinding(@NonNull ArchNormalItemView rootView,
      @NonNull ArchNormalItemView archItemView) {
    this.rootView = rootView;
    // Same reference as rootView; both come from the cast in bind.
    this.archItemView = archItemView;
  }

  @Override
  @NonNull
  public ArchNormalItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsArchNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsArchNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.wm_company_contacts_arch_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsArchNormalItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly so the failure names the argument instead of surfacing later at the
    // cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ArchNormalItemView.
    ArchNormalItemView archItemView = (ArchNormalItemView) rootView;

    return new WmCompanyContactsArchNormalItemBinding((ArchNormalItemView) rootView, archItemView);
  }
}
