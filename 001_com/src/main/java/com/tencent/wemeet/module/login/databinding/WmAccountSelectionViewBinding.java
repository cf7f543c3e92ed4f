/*
 * Binds the account-selection view layout, which is inflated straight into a parent that callers
 * must supply, to typed fields for its confirm button, header, account list and two text views.
 * inflate adds the layout's children to parent, then bind looks each child up by id under that
 * same parent, so the parent becomes the binding's root. bind checks the five ids in a fixed order
 * and throws at the first one that is missing.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class WmAccountSelectionViewBinding implements ViewBinding {
  @NotNull
  private final View rootView;

  @NotNull
  public final CommonProgressButton btnConfirm;

  @NotNull
  public final HeaderView headerView;

  @NotNull
  public final RecyclerView rvAccountList;

  @NotNull
  public final TextView tvSubtitle;

  @NotNull
  public final TextView tvTitle;

  private WmAccountSelectionViewBinding(@NotNull View rootView,
      @NotNull CommonProgressButton btnConfirm, @NotNull HeaderView headerView,
      @NotNull RecyclerView rvAccountList, @NotNull TextView tvSubtitle, @NotNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.headerView = headerView;
    this.rvAccountList = rvAccountList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static WmAccountSelectionViewBinding inflate(@NotNull LayoutInflater inflater,
      @NotNull ViewGroup parent) {
    // parent is required because the layout is added to it and it then serves as the root; a null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which is why the lookup runs on parent and not
    // on the returned view.
    inflater.inflate(R.layout.wm_account_selection_view, parent);
    return bind(parent);
  }

  @NotNull
  public static WmAccountSelectionViewBinding bind(@NotNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if headerView is absent, id is R.id.headerView and the btnConfirm
    // already found is dropped.
    missingId: {
      id = R.id.btnConfirm;
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvAccountList;
      RecyclerView rvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmAccountSelectionViewBinding(rootView, btnConfirm, headerView, rvAccountList,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its resource name for the message; this runs only when
    // a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
