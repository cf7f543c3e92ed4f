/*
 * Binds the action-sheet title layout, a RelativeLayout holding a main title and a secondary title
 * TextView. The inflate overloads create the view, optionally attach it, and delegate to bind,
 * which requires both text views to be present.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * ActionSheet 标题样式
 */
public final class WmActionSheetTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSheetSecondaryTitle;

  @NonNull
  public final TextView actionSheetTitle;

  private WmActionSheetTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSheetSecondaryTitle, @NonNull TextView actionSheetTitle) {
    this.rootView = rootView;
    this.actionSheetSecondaryTitle = actionSheetSecondaryTitle;
    this.actionSheetTitle = actionSheetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActionSheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActionSheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only lends layout parameters; the explicit addView below
    // is the single place where the view joins parent.
    View root = inflater.inflate(R.layout.wm_action_sheet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActionSheetTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The secondary title is looked up first, so if both views are missing the error names
    // actionSheetSecondaryTitle.
    missingId: {
      id = R.id.actionSheetSecondaryTitle;
      TextView actionSheetSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.actionSheetTitle;
      TextView actionSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetTitle == null) {
        break missingId;
      }

      // Both fields are non-null here, because each null result leaves the block before this line.
      return new WmActionSheetTitleBinding((RelativeLayout) rootView, actionSheetSecondaryTitle,
          actionSheetTitle);
    }
    // id holds the last ID tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
