/*
 * Binds the views of the imp_notice_bar layout to typed fields so callers need no lookups by id.
 * Either inflate overload creates the view tree and hands its root to bind. bind finds each
 * required child, checks that it is present and builds the holder. bind can also be called on a
 * tree that was already inflated. The root must be a LinearLayout, and it also serves as
 * layoutNoticeBar.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

public final class ImpNoticeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView impNoticeBarIcon;

  @NonNull
  public final TextView impNoticeBarLabel;

  @NonNull
  public final TextView impNoticeBarSize;

  /**
   * This is the same object as rootView, cast from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutNoticeBar;

  @NonNull
  public final LinearLayout llClose;

  private ImpNoticeBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView impNoticeBarIcon,
      @NonNull TextView impNoticeBarLabel, @NonNull TextView impNoticeBarSize,
      @NonNull LinearLayout layoutNoticeBar, @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.impNoticeBarIcon = impNoticeBarIcon;
    this.impNoticeBarLabel = impNoticeBarLabel;
    this.impNoticeBarSize = impNoticeBarSize;
    this.layoutNoticeBar = layoutNoticeBar;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpNoticeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpNoticeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.imp_notice_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpNoticeBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.imp_notice_bar_icon;
      ImageView impNoticeBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (impNoticeBarIcon == null) {
        break missingId;
      }

      id = R.id.imp_notice_bar_label;
      TextView impNoticeBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (impNoticeBarLabel == null) {
        break missingId;
      }

      id = R.id.imp_notice_bar_size;
      TextView impNoticeBarSize = ViewBindings.findChildViewById(rootView, id);
      if (impNoticeBarSize == null) {
        break missingId;
      }

      // The cast comes before llClose is checked, so a root that is not a LinearLayout throws
      // ClassCastException even when llClose is also missing.
      LinearLayout layoutNoticeBar = (LinearLayout) rootView;

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      return new ImpNoticeBarBinding((LinearLayout) rootView, impNoticeBarIcon, impNoticeBarLabel,
          impNoticeBarSize, layoutNoticeBar, llClose);
    }
    // Example: if the icon, label and size are found but ll_close is not, id equals R.id.ll_close
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
