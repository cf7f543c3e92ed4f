/*
 * Binds the fragment_group_sign layout to its LinearLayout root and three typed views through two
 * inflate methods that both end in bind, which builds the object only when every id is found and
 * otherwise throws NullPointerException naming the first missing view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentGroupSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText infoEdittext;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * Private; reached only from bind with non-null views.
   */
  private FragmentGroupSignBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText infoEdittext, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatImageView ivClear) {
    this.rootView = rootView;
    this.infoEdittext = infoEdittext;
    this.infoText = infoText;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by LayoutInflater, so bind sees the inflated root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_group_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: if info_text is missing, info_edittext is found, id holds R.id.info_text at the
    // jump, and iv_clear is not looked up.
    missingId: {
      id = R.id.info_edittext;
      AppCompatEditText infoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (infoEdittext == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new FragmentGroupSignBinding((LinearLayout) rootView, infoEdittext, infoText, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
