/*
 * Binds the textbox layout: an EditText for input, an indicator image, a ConstraintLayout around
 * the input, and title and hint TextViews. inflate attaches the layout into a given parent and
 * binds against it, which makes the parent the root. bind resolves the five views by id and either
 * returns them all or throws a NullPointerException naming the first id not found.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitTextboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  private WmUikitTextboxBinding(@NonNull View rootView, @NonNull EditText etText,
      @NonNull AppCompatImageView ivIndicator, @NonNull ConstraintLayout layoutInput,
      @NonNull TextView tvHintText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivIndicator = ivIndicator;
    this.layoutInput = layoutInput;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views go straight into parent, so a null parent is refused before any inflation.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the result is not used because bind searches parent
    // directly.
    inflater.inflate(R.layout.wm_uikit_textbox, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitTextboxBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, with id left at that view's id. For example,
    // a missing ivIndicator stops the search after etText and leaves layoutInput, tvHintText and
    // tvTitle unchecked.
    missingId: {
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmUikitTextboxBinding(rootView, etText, ivIndicator, layoutInput, tvHintText,
          tvTitle);
    }
    // Runs only after a break; puts the missing id's resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
