/*
 * Holds typed references to the fragment_group_assistant layout, whose ConstraintLayout root
 * doubles as groupAssistant and contains one required TextView, message. inflate hands the root to
 * bind, which returns the binding only when message is present.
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

public final class FragmentGroupAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupAssistant;

  @NonNull
  public final TextView message;

  /**
   * rootView and groupAssistant receive the same object from bind.
   */
  private FragmentGroupAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupAssistant, @NonNull TextView message) {
    this.rootView = rootView;
    this.groupAssistant = groupAssistant;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupAssistantBinding bind(@NonNull View rootView) {
    // The root is this view, so it is cast instead of searched for; a root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout groupAssistant = (ConstraintLayout) rootView;

    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    // With a single required child, the missing case throws directly, naming message.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentGroupAssistantBinding((ConstraintLayout) rootView, groupAssistant, message);
  }
}
