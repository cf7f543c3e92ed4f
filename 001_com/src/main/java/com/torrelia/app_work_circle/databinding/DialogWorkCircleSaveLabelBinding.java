/*
 * Wraps the save-label dialog layout: a LinearLayout root holding a label EditText, ignore and
 * save TextViews, a count TextView and an inner content LinearLayout. inflate builds the tree and
 * passes its root to bind, which resolves the five children in field order. bind returns the
 * wrapper, or throws a NullPointerException naming the first id it could not find. Callers reach
 * each child through the public final fields, which are set once in the private constructor.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class DialogWorkCircleSaveLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtWorkCircleSaveLabel;

  @NonNull
  public final TextView tvWorkCircleIgnore;

  @NonNull
  public final TextView tvWorkCircleSave;

  @NonNull
  public final TextView tvWorkCircleSaveLabelCount;

  @NonNull
  public final LinearLayout vContent;

  private DialogWorkCircleSaveLabelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtWorkCircleSaveLabel, @NonNull TextView tvWorkCircleIgnore,
      @NonNull TextView tvWorkCircleSave, @NonNull TextView tvWorkCircleSaveLabelCount,
      @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.edtWorkCircleSaveLabel = edtWorkCircleSaveLabel;
    this.tvWorkCircleIgnore = tvWorkCircleIgnore;
    this.tvWorkCircleSave = tvWorkCircleSave;
    this.tvWorkCircleSaveLabelCount = tvWorkCircleSaveLabelCount;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkCircleSaveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkCircleSaveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the dialog root itself. The separate
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_work_circle_save_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkCircleSaveLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written before each lookup so the failure path at the end reports exactly the
      // view that was missing.
      id = R.id.edt_work_circle_save_label;
      EditText edtWorkCircleSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkCircleSaveLabel == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_ignore;
      TextView tvWorkCircleIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleIgnore == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_save;
      TextView tvWorkCircleSave = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleSave == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_save_label_count;
      TextView tvWorkCircleSaveLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleSaveLabelCount == null) {
        break missingId;
      }

      id = R.id.v_content;
      // vContent is found among the root's descendants, so it is a separate object from the root
      // even though both are LinearLayouts.
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root has another type fails here with
      // ClassCastException instead of the missing-view error.
      return new DialogWorkCircleSaveLabelBinding((LinearLayout) rootView, edtWorkCircleSaveLabel,
          tvWorkCircleIgnore, tvWorkCircleSave, tvWorkCircleSaveLabelCount, vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
