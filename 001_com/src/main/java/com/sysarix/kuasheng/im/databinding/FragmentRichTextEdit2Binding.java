/*
 * Binds the fragment_rich_text_edit2 layout, a ConstraintLayout root holding a TextView with ID
 * message, to typed fields; the inflate methods and bind all end in bind, which checks for that
 * child before building the instance.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentRichTextEdit2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout richTextEdit;

  private FragmentRichTextEdit2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ConstraintLayout richTextEdit) {
    this.rootView = rootView;
    this.message = message;
    this.richTextEdit = richTextEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRichTextEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRichTextEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout params, but attachment happens only through addView
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rich_text_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRichTextEdit2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById skips the root, so an ID on the
      // root could never be found that way.
      ConstraintLayout richTextEdit = (ConstraintLayout) rootView;

      return new FragmentRichTextEdit2Binding((ConstraintLayout) rootView, message, richTextEdit);
    }
    // Reached only when message is absent; id still holds R.id.message, and its name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
