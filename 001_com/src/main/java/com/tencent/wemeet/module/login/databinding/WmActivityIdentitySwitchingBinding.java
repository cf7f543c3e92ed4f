/*
 * Binds the identity-switching layout, whose root is an IdentitySwitchingView, to its header,
 * account list and title and subtitle views. inflate creates the layout detached, attaches it only
 * when asked, and hands it to bind. bind looks up the children by id and casts the root, and it
 * throws on the first missing child, naming its resource. Both root and rootView end up holding
 * the same view.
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
import com.tencent.wemeet.module.login.view.IdentitySwitchingView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityIdentitySwitchingBinding implements ViewBinding {
  /**
   * root backs getRoot; the public rootView field below refers to the same object.
   */
  @NotNull
  private final IdentitySwitchingView root;

  @NotNull
  public final HeaderView headerView;

  /**
   * This field is the root view itself, set from the same cast in bind, not a separate child.
   */
  @NotNull
  public final IdentitySwitchingView rootView;

  @NotNull
  public final RecyclerView rvAccountList;

  @NotNull
  public final TextView tvSubtitle;

  @NotNull
  public final TextView tvTitle;

  private WmActivityIdentitySwitchingBinding(@NotNull IdentitySwitchingView root,
      @NotNull HeaderView headerView, @NotNull IdentitySwitchingView rootView,
      @NotNull RecyclerView rvAccountList, @NotNull TextView tvSubtitle,
      @NotNull TextView tvTitle) {
    this.root = root;
    this.headerView = headerView;
    this.rootView = rootView;
    this.rvAccountList = rvAccountList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public IdentitySwitchingView getRoot() {
    return root;
  }

  @NotNull
  public static WmActivityIdentitySwitchingBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityIdentitySwitchingBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_identity_switching, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityIdentitySwitchingBinding bind(@NotNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing child, which the lines
    // after the block turn into a resource name for the exception.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast happens after headerView is found but before the other lookups, so a root of the
      // wrong type throws ClassCastException even if later children are missing.
      IdentitySwitchingView rootView_ = (IdentitySwitchingView) rootView;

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

      // The same view is cast again for the root argument, so getRoot() and rootView return one
      // object.
      return new WmActivityIdentitySwitchingBinding((IdentitySwitchingView) rootView, headerView,
          rootView_, rvAccountList, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
