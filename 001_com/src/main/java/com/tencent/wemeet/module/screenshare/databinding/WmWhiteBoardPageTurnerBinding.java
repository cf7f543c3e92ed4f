/*
 * Gives typed access to the whiteboard page turner layout: two AppCompatImageView children and a
 * TextView under a ConstraintLayout root. The inflate overloads inflate detached, add the root to
 * parent only on request, and hand it to bind. bind finds the children in a fixed order and throws
 * a NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;

public final class WmWhiteBoardPageTurnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnWhiteBoardPageNext;

  @NonNull
  public final AppCompatImageView btnWhiteBoardPagePrevious;

  @NonNull
  public final TextView tvWhiteBoardPageTitle;

  private WmWhiteBoardPageTurnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnWhiteBoardPageNext,
      @NonNull AppCompatImageView btnWhiteBoardPagePrevious,
      @NonNull TextView tvWhiteBoardPageTitle) {
    this.rootView = rootView;
    this.btnWhiteBoardPageNext = btnWhiteBoardPageNext;
    this.btnWhiteBoardPagePrevious = btnWhiteBoardPagePrevious;
    this.tvWhiteBoardPageTitle = tvWhiteBoardPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWhiteBoardPageTurnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWhiteBoardPageTurnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView step below, which runs only on request; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.wm_white_board_page_turner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWhiteBoardPageTurnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run next, previous, then title, so with both AppCompatImageView children missing
      // the error names btnWhiteBoardPageNext.
      id = R.id.btnWhiteBoardPageNext;
      AppCompatImageView btnWhiteBoardPageNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardPageNext == null) {
        break missingId;
      }

      id = R.id.btnWhiteBoardPagePrevious;
      AppCompatImageView btnWhiteBoardPagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardPagePrevious == null) {
        break missingId;
      }

      id = R.id.tvWhiteBoardPageTitle;
      TextView tvWhiteBoardPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBoardPageTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout but has all three children fails with ClassCastException rather than the
      // missing-id error.
      return new WmWhiteBoardPageTurnerBinding((ConstraintLayout) rootView,
          btnWhiteBoardPageNext, btnWhiteBoardPagePrevious, tvWhiteBoardPageTitle);
    }
    // Builds the message from the resource name of the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
