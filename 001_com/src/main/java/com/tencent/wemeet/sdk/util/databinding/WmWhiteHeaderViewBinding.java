package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.sdk.util.R;
import java.util.Objects;

/** Binds wm_white_header_view: ivLeft, tvLeft, tvMiddle, ivRight1, ivRight2, tvRight. */
public final class WmWhiteHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final TextView tvRight;

  private WmWhiteHeaderViewBinding(@NonNull View rootView, @NonNull ImageView ivLeft, @NonNull TextView tvLeft, @NonNull TextView tvMiddle, @NonNull ImageView ivRight1, @NonNull ImageView ivRight2, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWhiteHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_white_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWhiteHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new WmWhiteHeaderViewBinding(rootView, ivLeft, tvLeft, tvMiddle, ivRight1, ivRight2, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
