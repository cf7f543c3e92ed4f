/*
 * Binds layout_at_top_tip: a LinearLayout root and one image view found by ID. inflate loads the
 * layout and calls bind, which throws NullPointerException naming icCloseAt's ID if that view is
 * missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class LayoutAtTopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icCloseAt;

  private LayoutAtTopTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icCloseAt) {
    this.rootView = rootView;
    this.icCloseAt = icCloseAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only provides layout params; addView attaches only
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_at_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtTopTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.icCloseAt.
    missingId: {
      id = R.id.icCloseAt;
      AppCompatImageView icCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (icCloseAt == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutAtTopTipBinding((LinearLayout) rootView, icCloseAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
