/*
 * Binds a search section row: a ConstraintLayout root holding the webinarSectionTitle and
 * webinarSectionButton text views. inflate creates wm_webinar_search_section_item detached, adds
 * it to parent only when attachToParent is true, and passes the root to bind. bind looks up the
 * button before the title and returns a binding only when both exist; otherwise it throws with the
 * missing view's resource name.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

public final class WmWebinarSearchSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView webinarSectionButton;

  @NonNull
  public final TextView webinarSectionTitle;

  private WmWebinarSearchSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView webinarSectionButton, @NonNull TextView webinarSectionTitle) {
    this.rootView = rootView;
    this.webinarSectionButton = webinarSectionButton;
    this.webinarSectionTitle = webinarSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarSearchSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarSearchSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the row layout params from parent without
    // adding it twice; addView below does the single attach.
    View root = inflater.inflate(R.layout.wm_webinar_search_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarSearchSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, the error names webinarSectionButton because it is searched
    // first.
    missingId: {
      id = R.id.webinarSectionButton;
      TextView webinarSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (webinarSectionButton == null) {
        break missingId;
      }

      id = R.id.webinarSectionTitle;
      TextView webinarSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (webinarSectionTitle == null) {
        break missingId;
      }

      // The constructor takes the button before the title, matching the lookup order. A root that
      // is not a ConstraintLayout makes the cast throw.
      return new WmWebinarSearchSectionItemBinding((ConstraintLayout) rootView,
          webinarSectionButton, webinarSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
