/*
 * Keeps typed references to the two text views of the business card create layout. inflate creates
 * the layout and passes its root to bind. bind looks up both views by id and returns a binding
 * only if both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmLayoutBusinessCardCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBusinessCardCreateLinkedIn;

  @NonNull
  public final TextView tvBusinessCardCreateNormal;

  private WmLayoutBusinessCardCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBusinessCardCreateLinkedIn,
      @NonNull TextView tvBusinessCardCreateNormal) {
    this.rootView = rootView;
    this.tvBusinessCardCreateLinkedIn = tvBusinessCardCreateLinkedIn;
    this.tvBusinessCardCreateNormal = tvBusinessCardCreateNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutBusinessCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place the returned root into
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutBusinessCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; attaching happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_business_card_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutBusinessCardCreateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the view it looked for, so the throw names it;
    // the first text view is checked before the second.
    missingId: {
      id = R.id.tvBusinessCardCreateLinkedIn;
      TextView tvBusinessCardCreateLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardCreateLinkedIn == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardCreateNormal;
      TextView tvBusinessCardCreateNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardCreateNormal == null) {
        break missingId;
      }

      // The cast runs after both lookups pass; a root of another type throws a ClassCastException
      // here.
      return new WmLayoutBusinessCardCreateBinding((ConstraintLayout) rootView,
          tvBusinessCardCreateLinkedIn, tvBusinessCardCreateNormal);
    }
    // getResourceName gives the id's full name, so the message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
