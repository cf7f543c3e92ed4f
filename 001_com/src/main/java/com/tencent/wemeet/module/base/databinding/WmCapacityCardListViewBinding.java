/*
 * Binds the capacity card list layout, which is inflated straight into a given parent. The parent
 * then serves as the root: bind searches it for the card list, close, confirm and title views, and
 * builds the binding only when all four are found. Unlike the detached overloads elsewhere, there
 * is no way to inflate this layout without a parent, and getRoot returns the caller's own
 * container.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmCapacityCardListViewBinding implements ViewBinding {
  /**
   * Plain View, with no cast, because the root here is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView title;

  private WmCapacityCardListViewBinding(@NonNull View rootView, @NonNull RecyclerView cardList,
      @NonNull ImageView close, @NonNull Button confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.close = close;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCapacityCardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when no container is given, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so after this call the required ids can be found
    // under parent.
    inflater.inflate(R.layout.wm_capacity_card_list_view, parent);
    return bind(parent);
  }

  /**
   * The lookups run in the order cardList, close, confirm, title. For example, if close and title
   * are both absent, the exception names close, because the first break leaves the block.
   */
  @NonNull
  public static WmCapacityCardListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WmCapacityCardListViewBinding(rootView, cardList, close, confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
