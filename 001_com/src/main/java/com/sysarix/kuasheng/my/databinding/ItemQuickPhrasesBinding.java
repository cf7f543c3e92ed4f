/*
 * Binds the item_quick_phrases layout, exposing its LinearLayoutCompat root under two names and
 * one TextView child. Only the text view is looked up by id, and if it is missing, bind throws
 * with that id's resource name.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class ItemQuickPhrasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat swipeMenuLayout;

  @NonNull
  public final TextView tvQuickPhrases;

  /**
   * bind passes the same object as both rootView and swipeMenuLayout.
   */
  private ItemQuickPhrasesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat swipeMenuLayout, @NonNull TextView tvQuickPhrases) {
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvQuickPhrases = tvQuickPhrases;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; addView below attaches it only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_quick_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * swipeMenuLayout is the root view cast rather than a found child, so it is never searched for
   * and can never be the missing view. That cast runs before any lookup and throws
   * ClassCastException if the root is not a LinearLayoutCompat.
   */
  @NonNull
  public static ItemQuickPhrasesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.

    LinearLayoutCompat swipeMenuLayout = (LinearLayoutCompat) rootView;
    // With one lookup, the only id this error can report is tv_quick_phrases.
    int id;
    missingId: {
      id = R.id.tv_quick_phrases;
      TextView tvQuickPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPhrases == null) {
        break missingId;
      }

      return new ItemQuickPhrasesBinding((LinearLayoutCompat) rootView, swipeMenuLayout,
          tvQuickPhrases);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
