package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

/**
 * Gives typed access to a floating tip made of a button, a dismiss image and a text view inside a
 * LinearLayout root. inflate builds the tip unattached, adds it to parent only when asked, and
 * passes it to bind. bind looks up the button, then the dismiss image, then the text under the
 * root, and throws a NullPointerException naming the first id it cannot find. The fields are set
 * once in the private constructor.
 */
public final class WmLayoutFloatingTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is generic, so a view with this id that is not a Button throws ClassCastException
   * when assigned instead of being reported as missing.
   */
  @NonNull
  public final Button btnTipsButton;

  @NonNull
  public final ImageView ivTipsDismissBtn;

  @NonNull
  public final TextView tvTipsText;

  private WmLayoutFloatingTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnTipsButton,
      @NonNull ImageView ivTipsDismissBtn, @NonNull TextView tvTipsText) {
    this.rootView = rootView;
    this.btnTipsButton = btnTipsButton;
    this.ivTipsDismissBtn = ivTipsDismissBtn;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutFloatingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tip with no parent and leaves it unattached, so its root layout_ attributes have
    // no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutFloatingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the add below happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_floating_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutFloatingTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is set before each one, so a failure names the first
    // absent view; if btnTipsButton exists but ivTipsDismissBtn does not, the message names
    // R.id.ivTipsDismissBtn and tvTipsText is never searched for.
    missingId: {
      id = R.id.btnTipsButton;
      Button btnTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (btnTipsButton == null) {
        break missingId;
      }

      id = R.id.ivTipsDismissBtn;
      ImageView ivTipsDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDismissBtn == null) {
        break missingId;
      }

      id = R.id.tvTipsText;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      // Reached only when all three views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WmLayoutFloatingTipsBinding((LinearLayout) rootView, btnTipsButton,
          ivTipsDismissBtn, tvTipsText);
    }
    // Reports the missing view by its resource name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
