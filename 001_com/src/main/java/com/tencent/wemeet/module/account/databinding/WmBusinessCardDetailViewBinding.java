/*
 * Binds the business card detail page. inflate adds the layout's views straight into a required
 * parent and binds that parent, and bind finds ten children beneath it in a fixed order. The view
 * with id tvBusinessCardDetailBasic is not kept as a plain view; it is handed to
 * WmBusinessCardDetailBasicInfoBinding.bind, so the page binding carries a nested binding for that
 * subtree. A missing view at this level throws a NullPointerException naming its id. A missing
 * view inside the nested part is reported by the nested bind with the inner id instead.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

import java.util.Objects;

public final class WmBusinessCardDetailViewBinding implements ViewBinding {
  /**
   * Holds the caller's container from inflate, or the view given to bind; the views listed below
   * live beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBusinessCardDetailPageBack;

  @NonNull
  public final ImageView ivBusinessCardDetailSetting;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutBusinessCardDetail;

  @NonNull
  public final ConstraintLayout layoutBusinessCardDetailPageTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View layoutDivider;

  @NonNull
  public final RecyclerView recycleBusinessCardContact;

  /**
   * Holds the nested binding built from the view with this id, so its getRoot returns that inner
   * view.
   */
  @NonNull
  public final WmBusinessCardDetailBasicInfoBinding tvBusinessCardDetailBasic;

  @NonNull
  public final TextView tvBusinessCardDetailPageTitle;

  @NonNull
  public final TextView tvConfirm;

  private WmBusinessCardDetailViewBinding(@NonNull View rootView,
      @NonNull ImageView ivBusinessCardDetailPageBack,
      @NonNull ImageView ivBusinessCardDetailSetting, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutBusinessCardDetail,
      @NonNull ConstraintLayout layoutBusinessCardDetailPageTitle, @NonNull View layoutDivider,
      @NonNull RecyclerView recycleBusinessCardContact,
      @NonNull WmBusinessCardDetailBasicInfoBinding tvBusinessCardDetailBasic,
      @NonNull TextView tvBusinessCardDetailPageTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBusinessCardDetailPageBack = ivBusinessCardDetailPageBack;
    this.ivBusinessCardDetailSetting = ivBusinessCardDetailSetting;
    this.layoutBottom = layoutBottom;
    this.layoutBusinessCardDetail = layoutBusinessCardDetail;
    this.layoutBusinessCardDetailPageTitle = layoutBusinessCardDetailPageTitle;
    this.layoutDivider = layoutDivider;
    this.recycleBusinessCardContact = recycleBusinessCardContact;
    this.tvBusinessCardDetailBasic = tvBusinessCardDetailBasic;
    this.tvBusinessCardDetailPageTitle = tvBusinessCardDetailPageTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the views are added into it; the parent then serves as this
   * binding's root.
   */
  @NonNull
  public static WmBusinessCardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_business_card_detail_view, parent);
    // Binds the parent, not the inflated result, since the lookups search beneath it.
    return bind(parent);
  }

  @NonNull
  public static WmBusinessCardDetailViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view when the block is left early.
    int id;
    missingId: {
      id = R.id.ivBusinessCardDetailPageBack;
      ImageView ivBusinessCardDetailPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDetailPageBack == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardDetailSetting;
      ImageView ivBusinessCardDetailSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDetailSetting == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetail;
      ConstraintLayout layoutBusinessCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetail == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetailPageTitle;
      ConstraintLayout layoutBusinessCardDetailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetailPageTitle == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.recycleBusinessCardContact;
      RecyclerView recycleBusinessCardContact = ViewBindings.findChildViewById(rootView, id);
      if (recycleBusinessCardContact == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailBasic;
      // Found as a plain View, so any class passes this check; the nested bind below then requires
      // it to be a ConstraintLayout.
      View tvBusinessCardDetailBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailBasic == null) {
        break missingId;
      }
      // Runs the nested checks at once, so an incomplete inner layout throws here before
      // tvBusinessCardDetailPageTitle and tvConfirm are looked up. id still holds this view's id,
      // but the exception comes from the nested bind and names the inner view.
      WmBusinessCardDetailBasicInfoBinding binding_tvBusinessCardDetailBasic = WmBusinessCardDetailBasicInfoBinding.bind(tvBusinessCardDetailBasic);

      id = R.id.tvBusinessCardDetailPageTitle;
      TextView tvBusinessCardDetailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPageTitle == null) {
        break missingId;
      }

      // Searched over the whole tree beneath the root, not only within layoutBottom.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, into the constructor.
      return new WmBusinessCardDetailViewBinding(rootView, ivBusinessCardDetailPageBack,
          ivBusinessCardDetailSetting, layoutBottom, layoutBusinessCardDetail,
          layoutBusinessCardDetailPageTitle, layoutDivider, recycleBusinessCardContact,
          binding_tvBusinessCardDetailBasic, tvBusinessCardDetailPageTitle, tvConfirm);
    }
    // For example, if layoutDivider is missing, id was last set to R.id.layoutDivider, and its
    // resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
