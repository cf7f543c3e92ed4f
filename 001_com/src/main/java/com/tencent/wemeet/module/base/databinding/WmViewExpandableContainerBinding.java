/*
 * Binds an expandable text container made of a ConstraintLayout and three TextViews, found under a
 * root typed only as View. Its inflate adds the layout's views directly into the caller's parent
 * and then binds that parent. The binding's root is therefore the caller's container, not a view
 * created from the layout. bind stops at the first child id that cannot be found and reports it.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmViewExpandableContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvExpandAction;

  @NonNull
  public final TextView tvFoldAction;

  @NonNull
  public final TextView tvText;

  /**
   * rootView is kept as a plain View because it is the container passed in, whose type this
   * binding does not constrain.
   */
  private WmViewExpandableContainerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvExpandAction,
      @NonNull TextView tvFoldAction, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvExpandAction = tvExpandAction;
    this.tvFoldAction = tvFoldAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewExpandableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent before inflating, since the views must
    // be added to a container and that container is bound as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this form of inflate attaches the inflated views to parent; its
    // return value is not used because parent is bound next.
    inflater.inflate(R.layout.wm_view_expandable_container, parent);
    // bind then searches beneath parent, which now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static WmViewExpandableContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is recorded before its lookup, so a break leaves id set to the first of the four
    // views that is missing.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvExpandAction;
      TextView tvExpandAction = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandAction == null) {
        break missingId;
      }

      id = R.id.tvFoldAction;
      TextView tvFoldAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WmViewExpandableContainerBinding(rootView, clContent, tvExpandAction, tvFoldAction,
          tvText);
    }
    // Looks up the resource name of the failing id so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
