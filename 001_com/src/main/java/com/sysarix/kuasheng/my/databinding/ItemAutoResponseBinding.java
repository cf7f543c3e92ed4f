/*
 * Binds one auto-response list row whose root is a SwipeMenuLayout. Besides a content container,
 * an icon and a text view, it holds a nested binding for the included options view. bind looks up
 * each required child in turn and hands the opt view to ItemAutoResponseEditBinding.bind. A
 * missing del_tv or edit_tv inside opt therefore fails there, before tv_auto_response is even
 * checked. Any other absent view ends in a NullPointerException naming its id.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;
import com.sysarix.kuasheng.my.widget.custom.SwipeMenuLayout;

public final class ItemAutoResponseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView ivAutoResponse;

  /**
   * A nested binding rather than a raw View, so callers reach the option texts as opt.delTv and
   * opt.editTv.
   */
  @NonNull
  public final ItemAutoResponseEditBinding opt;

  @NonNull
  public final TextView tvAutoResponse;

  private ItemAutoResponseBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ImageView ivAutoResponse,
      @NonNull ItemAutoResponseEditBinding opt, @NonNull TextView tvAutoResponse) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.ivAutoResponse = ivAutoResponse;
    this.opt = opt;
    this.tvAutoResponse = tvAutoResponse;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the SwipeMenuLayout root itself; parent then only
    // supplies layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.item_auto_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.iv_auto_response;
      ImageView ivAutoResponse = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoResponse == null) {
        break missingId;
      }

      id = R.id.opt;
      // Looked up as a plain View because the nested binding decides its concrete type and casts
      // it to LinearLayoutCompat.
      View opt = ViewBindings.findChildViewById(rootView, id);
      if (opt == null) {
        break missingId;
      }
      // The nested bind runs after the null check and before tv_auto_response is looked up. Any
      // exception it throws propagates directly instead of going through this method's missingId
      // path.
      ItemAutoResponseEditBinding binding_opt = ItemAutoResponseEditBinding.bind(opt);

      id = R.id.tv_auto_response;
      TextView tvAutoResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoResponse == null) {
        break missingId;
      }

      return new ItemAutoResponseBinding((SwipeMenuLayout) rootView, contentLl, ivAutoResponse,
          binding_opt, tvAutoResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
