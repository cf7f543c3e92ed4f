/*
 * Gives typed access to a tip bubble made of an arrow image and a text view inside a LinearLayout
 * root, which is exposed both by getRoot and as llContainer. inflate builds the bubble unattached,
 * adds it to parent only when asked, and passes it to bind. bind looks up the arrow, takes the
 * root as llContainer, and then looks up the text, throwing a NullPointerException that names the
 * first missing id.
 */
package com.tencent.wemeet.sdk.util.databinding;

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

import com.tencent.wemeet.sdk.util.R;

public final class WmLayoutArrowTipsBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as rootView; bind takes the root itself for this field.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  private WmLayoutArrowTipsBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout llContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutArrowTipsBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the bubble with no parent and leaves it unattached, so its root layout_ attributes
    // have no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutArrowTipsBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the add below depends on attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_arrow_tips_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutArrowTipsBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is the container, so this is a cast with no lookup, and id is not changed; if
      // tvContent is missing next, the message names R.id.tvContent.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new WmLayoutArrowTipsBubbleBinding((LinearLayout) rootView, arrow, llContainer,
          tvContent);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
