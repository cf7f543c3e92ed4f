/*
 * Holds typed references to the action area and the content container of the action-sheet base
 * layout, whose root is a DispatchActionMoveScrollView. Both inflate overloads lead to bind, which
 * looks up each child by ID and builds the holder. The one-argument form creates a detached view
 * with no parent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.actionsheet.DispatchActionMoveScrollView;

public final class WmActionSheetBaseBinding implements ViewBinding {
  @NonNull
  private final DispatchActionMoveScrollView rootView;

  @NonNull
  public final RelativeLayout actionSheetActionView;

  @NonNull
  public final LinearLayout actionSheetContentView;

  private WmActionSheetBaseBinding(@NonNull DispatchActionMoveScrollView rootView,
      @NonNull RelativeLayout actionSheetActionView,
      @NonNull LinearLayout actionSheetContentView) {
    this.rootView = rootView;
    this.actionSheetActionView = actionSheetActionView;
    this.actionSheetContentView = actionSheetContentView;
  }

  @Override
  @NonNull
  public DispatchActionMoveScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActionSheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActionSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view. The add happens below only when asked, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wm_action_sheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActionSheetBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left at the first failed lookup. id then still holds that view's ID,
    // which is turned into a resource name for the exception.
    missingId: {
      id = R.id.actionSheetActionView;
      RelativeLayout actionSheetActionView = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetActionView == null) {
        break missingId;
      }

      id = R.id.actionSheetContentView;
      LinearLayout actionSheetContentView = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetContentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a
      // DispatchActionMoveScrollView.
      return new WmActionSheetBaseBinding((DispatchActionMoveScrollView) rootView,
          actionSheetActionView, actionSheetContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
