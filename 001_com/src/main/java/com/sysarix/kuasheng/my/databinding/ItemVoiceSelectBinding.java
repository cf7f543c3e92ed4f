/*
 * Binds the item_voice_select layout, a ConstraintLayout root with a state image and a name text,
 * to two typed final fields. The inflate overloads inflate the layout and pass its root to bind,
 * which looks up both children and throws, naming the first one absent.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class ItemVoiceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewState;

  @NonNull
  public final TextView textViewName;

  /**
   * Only bind constructs this, after both lookups returned non-null.
   */
  private ItemVoiceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewState, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewState = imageViewState;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params; it is added below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSelectBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // imageView_state is searched before textView_name, so if both are missing, the error names
    // imageView_state.
    missingId: {
      id = R.id.imageView_state;
      ImageView imageViewState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewState == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemVoiceSelectBinding((ConstraintLayout) rootView, imageViewState, textViewName);
    }
    // The exception text is the fixed prefix plus the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
