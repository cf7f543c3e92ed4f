/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root of the binding. inflate requires that parent, adds the layout's views
 * to it, then binds the parent. bind looks up the views by id in order. It wraps the bottom area
 * in its own WmBusinessCardBottomButtonBinding and throws a NullPointerException naming the first
 * id it cannot find.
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

public final class WmJoinMeetingBusinessCardListViewBinding implements ViewBinding {
  /**
   * Typed as plain View, because it is whatever view bind received, which for inflate is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WmBusinessCardBottomButtonBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView listBusinessCard;

  @NonNull
  public final TextView tvTitle;

  private WmJoinMeetingBusinessCardListViewBinding(@NonNull View rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull WmBusinessCardBottomButtonBinding layoutBottom,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView listBusinessCard,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.listBusinessCard = listBusinessCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout's views must be placed into an
   * existing group.
   */
  @NonNull
  public static WmJoinMeetingBusinessCardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent.
    inflater.inflate(R.layout.wm_join_meeting_business_card_list_view, parent);
    // Binds the parent rather than an inflated root, so the lookups below search every view under
    // parent, including any it held before.
    return bind(parent);
  }

  @NonNull
  public static WmJoinMeetingBusinessCardListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.layoutBottom;
      // Found as a plain View, because only its id matters here; its typed views are reached
      // through the nested binding made next.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is built only after the bottom view is found non-null, and it is stored
      // in place of the raw view.
      WmBusinessCardBottomButtonBinding binding_layoutBottom = WmBusinessCardBottomButtonBinding.bind(layoutBottom);

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.listBusinessCard;
      RecyclerView listBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (listBusinessCard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed, because the root field is typed as View.
      return new WmJoinMeetingBusinessCardListViewBinding(rootView, ivBack, ivClose,
          binding_layoutBottom, layoutHeader, listBusinessCard, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
