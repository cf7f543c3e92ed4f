/*
 * Wraps an inflated schedule item layout whose root is a ScheduleItem and keeps direct references
 * to its left image view and content text view. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated. bind looks up each required child by id and
 * throws at once if any is absent, so a returned binding always holds non-null children.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleItem;

public final class ViewScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ScheduleItem rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvContent;

  private ViewScheduleItemBinding(@NonNull ScheduleItem rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScheduleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than the parent;
    // attaching happens below, and bind always receives the ScheduleItem root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // id of the first missing view for the error message.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScheduleItem; any other root type throws
      // ClassCastException.
      return new ViewScheduleItemBinding((ScheduleItem) rootView, ivLeft, tvContent);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
