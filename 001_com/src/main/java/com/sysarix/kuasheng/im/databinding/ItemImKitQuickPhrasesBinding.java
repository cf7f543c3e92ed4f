/*
 * Wraps the quick-phrases list item layout, a FrameLayout root holding one TextView, so callers
 * reach that text view through a field rather than by searching for it. Both inflate overloads end
 * in bind, which finds the child by id and either builds the holder or throws a
 * NullPointerException naming the missing view's resource.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemImKitQuickPhrasesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQuickPhrases;

  private ItemImKitQuickPhrasesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvQuickPhrases) {
    this.rootView = rootView;
    this.tvQuickPhrases = tvQuickPhrases;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImKitQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImKitQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so bind always receives the inflated
    // layout root rather than the parent. The parent is still passed so the root gets that
    // parent's layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_im_kit_quick_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImKitQuickPhrasesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_quick_phrases;
      TextView tvQuickPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPhrases == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemImKitQuickPhrasesBinding((FrameLayout) rootView, tvQuickPhrases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
