/*
 * Holds typed references to the fragment_deal_later_conversation layout, whose ConstraintLayout
 * root is also exposed as dealLaterConversation and contains one required TextView, message. Both
 * inflate overloads pass the new root to bind, which builds the instance only once message is
 * found.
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

public final class FragmentDealLaterConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dealLaterConversation;

  @NonNull
  public final TextView message;

  /**
   * bind passes the same root object as both rootView and dealLaterConversation.
   */
  private FragmentDealLaterConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dealLaterConversation, @NonNull TextView message) {
    this.rootView = rootView;
    this.dealLaterConversation = dealLaterConversation;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealLaterConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealLaterConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_deal_later_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealLaterConversationBinding bind(@NonNull View rootView) {
    // The root carries this ID itself, so it is cast rather than searched for.
    ConstraintLayout dealLaterConversation = (ConstraintLayout) rootView;

    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    // Only one child is required, so a missing message throws directly with its resource name.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentDealLaterConversationBinding((ConstraintLayout) rootView,
        dealLaterConversation, message);
  }
}
