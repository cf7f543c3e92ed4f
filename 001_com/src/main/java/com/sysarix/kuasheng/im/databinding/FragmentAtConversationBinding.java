/*
 * Binds R.layout.fragment_at_conversation, whose ConstraintLayout root holds one required
 * TextView. inflate builds the layout and bind looks up that single child. Because only one lookup
 * can fail, bind throws directly instead of using a labelled block.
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

public final class FragmentAtConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout atConversation;

  @NonNull
  public final TextView message;

  private FragmentAtConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atConversation, @NonNull TextView message) {
    this.rootView = rootView;
    this.atConversation = atConversation;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_at_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtConversationBinding bind(@NonNull View rootView) {
    // The root itself is cast and stored as atConversation, so that field and getRoot return the
    // same object.
    ConstraintLayout atConversation = (ConstraintLayout) rootView;

    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    // A missing message view throws a NullPointerException carrying the resource name of
    // R.id.message.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAtConversationBinding((ConstraintLayout) rootView, atConversation, message);
  }
}
