/*
 * Binds the view_merge_msg_viewholder_timetip layout, a LinearLayout root with a single TextView
 * child, to typed fields. inflate creates the tree, and bind checks that time_text exists before
 * building the binding.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderTimetipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  private ViewMergeMsgViewholderTimetipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderTimetipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderTimetipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView attaches on request and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_timetip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderTimetipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing time_text is reported before a
      // wrong root type would raise ClassCastException.
      return new ViewMergeMsgViewholderTimetipBinding((LinearLayout) rootView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with id still R.id.time_text, the one lookup in this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
