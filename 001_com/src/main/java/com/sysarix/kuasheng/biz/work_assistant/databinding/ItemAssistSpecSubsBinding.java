/*
 * Wraps the item_assist_spec_subs layout, a LinearLayout root with five required children: the
 * RoundedImageView ivHeader, its layoutHeader container, and the tvHeader, tvTitle and tvBtn
 * texts. inflate builds the tree and passes it to bind, which resolves the children by id and
 * throws on the first one missing, so a returned binding has no null field.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;

public final class ItemAssistSpecSubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the common UI RoundedImageView, as the icon fields in the other item bindings do; the
   * lookup of iv_header throws ClassCastException if the layout holds another image type.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  private ItemAssistSpecSubsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull LinearLayout layoutHeader,
      @NonNull TextView tvBtn, @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.layoutHeader = layoutHeader;
    this.tvBtn = tvBtn;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistSpecSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistSpecSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only lends layout params, and the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_assist_spec_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistSpecSubsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, reached only after all five lookups
      // return views.
      return new ItemAssistSpecSubsBinding((LinearLayout) rootView, ivHeader, layoutHeader, tvBtn,
          tvHeader, tvTitle);
    }
    // id holds the failed lookup: if tv_header is missing, iv_header, layout_header and tv_btn
    // resolve first, id stays R.id.tv_header, and its full resource name ends up in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
