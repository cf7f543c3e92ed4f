/*
 * Keeps direct references to the views of a card layout: five image views, two text views and
 * three guidelines. inflate merges the layout into a caller-supplied parent and binds that parent,
 * while bind accepts any view that already holds the children. bind searches the IDs in a fixed
 * order and builds the holder only when all ten are found. Otherwise it throws an exception naming
 * the first ID it could not find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmAfterMeetingThreeItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline verLineLeft;

  @NonNull
  public final Guideline verLineRight;

  @NonNull
  public final Guideline verLineTop;

  private WmAfterMeetingThreeItemViewBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivCardBg, @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
      @NonNull ImageView ivThird, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull Guideline verLineLeft, @NonNull Guideline verLineRight,
      @NonNull Guideline verLineTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivCardBg = ivCardBg;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.verLineLeft = verLineLeft;
    this.verLineRight = verLineRight;
    this.verLineTop = verLineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAfterMeetingThreeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once with the message "parent", because the parent is both where
    // the views are attached and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // Attaching into the parent means a second call on the same parent adds a second copy, and the
    // lookups may then find the first copy's views.
    inflater.inflate(R.layout.wm_after_meeting_three_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAfterMeetingThreeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view. If ivFirst and ivSecond
    // are found but ivThird is not, the error names R.id.ivThird and the guidelines are never
    // searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivCardBg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verLineLeft;
      Guideline verLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verLineLeft == null) {
        break missingId;
      }

      id = R.id.verLineRight;
      Guideline verLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verLineRight == null) {
        break missingId;
      }

      id = R.id.verLineTop;
      Guideline verLineTop = ViewBindings.findChildViewById(rootView, id);
      if (verLineTop == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views, so none of the constructor's non-null
      // arguments can be null.
      return new WmAfterMeetingThreeItemViewBinding(rootView, btnClose, ivCardBg, ivFirst, ivSecond,
          ivThird, tvContent, tvTitle, verLineLeft, verLineRight, verLineTop);
    }
    // The numeric ID is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
