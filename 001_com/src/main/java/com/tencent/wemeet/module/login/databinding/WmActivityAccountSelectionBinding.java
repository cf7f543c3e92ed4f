/*
 * Binds the account-selection activity layout, whose root is an AccountSelectionView, to its
 * header, account list and title and subtitle views. inflate builds the layout without attaching
 * it, adds it to the parent only when asked, and hands the new root to bind. bind finds the four
 * children by id in a fixed order and throws on the first one that is missing, naming its
 * resource.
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
import com.tencent.wemeet.module.login.view.AccountSelectionView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityAccountSelectionBinding implements ViewBinding {
  @NotNull
  private final AccountSelectionView rootView;

  @NotNull
  public final HeaderView headerView;

  @NotNull
  public final RecyclerView rvAccountList;

  @NotNull
  public final TextView tvSubtitle;

  @NotNull
  public final TextView tvTitle;

  private WmActivityAccountSelectionBinding(@NotNull AccountSelectionView rootView,
      @NotNull HeaderView headerView, @NotNull RecyclerView rvAccountList,
      @NotNull TextView tvSubtitle, @NotNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.rvAccountList = rvAccountList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public AccountSelectionView getRoot() {
    return rootView;
  }

  @NotNull
  public static WmActivityAccountSelectionBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityAccountSelectionBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so its LayoutParams are applied while this method decides on
    // attachment. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_activity_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityAccountSelectionBinding bind(@NotNull View rootView) {
    int id;
    // If a lookup returns null, the break jumps past the return with id still holding that view's
    // id, which the lines after the block turn into the error message.
    missingId: {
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

      // The cast requires the root to be an AccountSelectionView. Any other root throws
      // ClassCastException, and it does so only after all four children have been found.
      return new WmActivityAccountSelectionBinding((AccountSelectionView) rootView, headerView,
          rvAccountList, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
