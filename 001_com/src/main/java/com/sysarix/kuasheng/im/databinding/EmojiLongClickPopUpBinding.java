/*
 * Wraps the emoji_long_click_pop_up layout in a holder for an image, a name text and an inner
 * background container, under a LinearLayoutCompat root. Both inflate overloads inflate the layout
 * detached and then call bind. bind finds each child by id and creates the holder only when all
 * three exist; otherwise it throws an exception that names the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class EmojiLongClickPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final TextView emojiName;

  /**
   * Found by id among the descendants of the root, so it is a separate view from rootView even
   * though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat layoutBg;

  private EmojiLongClickPopUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView emojiIv, @NonNull TextView emojiName,
      @NonNull LinearLayoutCompat layoutBg) {
    this.rootView = rootView;
    this.emojiIv = emojiIv;
    this.emojiName = emojiName;
    this.layoutBg = layoutBg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLongClickPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters, so the root's size comes from its own
    // settings.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLongClickPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the layout's root; a true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.emoji_long_click_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLongClickPopUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Order of checks is image, name, then background, so the error names the first of these that
    // is missing.
    missingId: {
      id = R.id.emoji_iv;
      ImageView emojiIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.emoji_name;
      TextView emojiName = ViewBindings.findChildViewById(rootView, id);
      if (emojiName == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      LinearLayoutCompat layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a different root type throws ClassCastException after all
      // three children are found.
      return new EmojiLongClickPopUpBinding((LinearLayoutCompat) rootView, emojiIv, emojiName,
          layoutBg);
    }
    // For example, if emoji_iv and emoji_name exist but layout_bg does not, the message ends in
    // ":id/layout_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
