/*
 * Binds the invite-mode tip layout, a single container holding one acknowledgement text view.
 * inflate builds the tree, and bind finds that view before the binding is constructed.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class DialogInviteModeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIKnow;

  private DialogInviteModeTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_invite_mode_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteModeTipBinding bind(@NonNull View rootView) {
    // With only one view to find, a failed lookup throws at once instead of breaking out of a
    // labelled block. The message carries the resource name of tv_i_know.
    int id = R.id.tv_i_know;
    TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
    if (tvIKnow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new DialogInviteModeTipBinding((LinearLayout) rootView, tvIKnow);
  }
}
