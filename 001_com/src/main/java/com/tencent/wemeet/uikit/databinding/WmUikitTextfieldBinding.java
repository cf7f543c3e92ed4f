/*
 * Binds the text-field layout: an EditText, a ConstraintLayout around it, and TextViews for the
 * title, a hint and the text length. inflate attaches the layout's views into a given parent and
 * binds that parent, so getRoot returns it. bind looks the five views up by id in a fixed order.
 * It returns a binding only if every view is present, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitTextfieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTitle;

  private WmUikitTextfieldBinding(@NonNull View rootView, @NonNull EditText etText,
      @NonNull ConstraintLayout layoutInput, @NonNull TextView tvHintText,
      @NonNull TextView tvTextLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.layoutInput = layoutInput;
    this.tvHintText = tvHintText;
    this.tvTextLength = tvTextLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent, because the views are always attached into it and then looked up
    // there.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so bind is given parent rather than a detached
    // view.
    inflater.inflate(R.layout.wm_uikit_textfield, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitTextfieldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the right view. For example, if
    // tvTextLength is missing, etText, layoutInput and tvHintText are found first, then the break
    // leaves id at tvTextLength and tvTitle is never searched.
    missingId: {
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmUikitTextfieldBinding(rootView, etText, layoutInput, tvHintText, tvTextLength,
          tvTitle);
    }
    // Reached only after a break; converts the missing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
