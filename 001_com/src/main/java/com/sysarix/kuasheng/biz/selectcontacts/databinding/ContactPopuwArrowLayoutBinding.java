/*
 * Gives typed access to the contact_popuw_arrow_layout views: two arrow images and a tip text
 * inside a FrameLayout root. inflate builds the tree and calls bind. bind looks up the three
 * children in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one absent.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ContactPopuwArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downArrowLife;

  @NonNull
  public final ImageView downArrowRight;

  @NonNull
  public final TextView tipText;

  private ContactPopuwArrowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downArrowLife, @NonNull ImageView downArrowRight,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.downArrowLife = downArrowLife;
    this.downArrowRight = downArrowRight;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPopuwArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPopuwArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand so that bind gets the
    // layout root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_popuw_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPopuwArrowLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept in `id`.
    int id;
    // Each lookup stores its id first, so a break leaves `id` on the failing view. If
    // down_arrow_right and tip_text are both absent, only down_arrow_right is reported.
    missingId: {
      id = R.id.down_arrow_life;
      ImageView downArrowLife = ViewBindings.findChildViewById(rootView, id);
      if (downArrowLife == null) {
        break missingId;
      }

      id = R.id.down_arrow_right;
      ImageView downArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (downArrowRight == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root of this layout must be a FrameLayout, otherwise the cast throws
      // ClassCastException.
      return new ContactPopuwArrowLayoutBinding((FrameLayout) rootView, downArrowLife,
          downArrowRight, tipText);
    }
    // getResourceName produces the package:type/entry form of the id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
