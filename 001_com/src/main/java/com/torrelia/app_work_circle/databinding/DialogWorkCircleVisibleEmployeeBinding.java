/*
 * Wraps the visible-employee dialog layout. It is a FrameLayout holding a SlideLayout from the
 * workcircle slideview package, two RecyclerViews, a back ImageView, a cancel TextView and two
 * title TextViews. inflate builds the tree and passes its root to bind, which resolves the seven
 * children in field order and returns the wrapper only if all of them are found. A missing child
 * ends the lookups at once and raises a NullPointerException naming its resource id. The wrapper
 * keeps no state beyond these view references.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.slideview.SlideLayout;

public final class DialogWorkCircleVisibleEmployeeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvWorkCircleVisibleList;

  /**
   * This second RecyclerView has its own id, separate from rvWorkCircleVisibleList, and the two
   * are looked up and checked separately.
   */
  @NonNull
  public final RecyclerView rvWorkCircleVisibleList1;

  @NonNull
  public final SlideLayout slideWorkCircleVisible;

  /**
   * Declared as an ImageView even though its id begins with tv_. The field type and the lookup
   * follow the view class, not the name.
   */
  @NonNull
  public final ImageView tvWorkCircleVisibleBack;

  @NonNull
  public final TextView tvWorkCircleVisibleCancel;

  @NonNull
  public final TextView tvWorkCircleVisibleTitle;

  @NonNull
  public final TextView tvWorkCircleVisibleTitle1;

  private DialogWorkCircleVisibleEmployeeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvWorkCircleVisibleList,
      @NonNull RecyclerView rvWorkCircleVisibleList1,
      @NonNull SlideLayout slideWorkCircleVisible, @NonNull ImageView tvWorkCircleVisibleBack,
      @NonNull TextView tvWorkCircleVisibleCancel, @NonNull TextView tvWorkCircleVisibleTitle,
      @NonNull TextView tvWorkCircleVisibleTitle1) {
    this.rootView = rootView;
    this.rvWorkCircleVisibleList = rvWorkCircleVisibleList;
    this.rvWorkCircleVisibleList1 = rvWorkCircleVisibleList1;
    this.slideWorkCircleVisible = slideWorkCircleVisible;
    this.tvWorkCircleVisibleBack = tvWorkCircleVisibleBack;
    this.tvWorkCircleVisibleCancel = tvWorkCircleVisibleCancel;
    this.tvWorkCircleVisibleTitle = tvWorkCircleVisibleTitle;
    this.tvWorkCircleVisibleTitle1 = tvWorkCircleVisibleTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkCircleVisibleEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkCircleVisibleEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned view is the dialog root. parent supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_work_circle_visible_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkCircleVisibleEmployeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_work_circle_visible_list;
      RecyclerView rvWorkCircleVisibleList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkCircleVisibleList == null) {
        break missingId;
      }

      id = R.id.rv_work_circle_visible_list1;
      RecyclerView rvWorkCircleVisibleList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkCircleVisibleList1 == null) {
        break missingId;
      }

      id = R.id.slide_work_circle_visible;
      // The generic lookup casts to SlideLayout on assignment. A view of another class with this
      // id therefore throws ClassCastException instead of taking the missing-view path.
      SlideLayout slideWorkCircleVisible = ViewBindings.findChildViewById(rootView, id);
      if (slideWorkCircleVisible == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_visible_back;
      ImageView tvWorkCircleVisibleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleVisibleBack == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_visible_cancel;
      TextView tvWorkCircleVisibleCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleVisibleCancel == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_visible_title;
      TextView tvWorkCircleVisibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleVisibleTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_visible_title1;
      TextView tvWorkCircleVisibleTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleVisibleTitle1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a FrameLayout for the cast
      // to work.
      return new DialogWorkCircleVisibleEmployeeBinding((FrameLayout) rootView,
          rvWorkCircleVisibleList, rvWorkCircleVisibleList1, slideWorkCircleVisible,
          tvWorkCircleVisibleBack, tvWorkCircleVisibleCancel, tvWorkCircleVisibleTitle,
          tvWorkCircleVisibleTitle1);
    }
    // id still holds the value set just before the failed lookup. For example, it holds
    // R.id.slide_work_circle_visible when both lists exist but the SlideLayout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
