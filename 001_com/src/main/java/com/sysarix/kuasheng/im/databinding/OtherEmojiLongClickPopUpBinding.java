/*
 * Inflates or binds the other_emoji_long_click_pop_up layout, whose root is a LinearLayoutCompat,
 * and exposes an ImageView, a TextView and a nested LinearLayoutCompat as final fields. bind looks
 * them up in the order emoji_iv, emoji_name, layout_bg and throws a NullPointerException naming
 * the first one missing.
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

public final class OtherEmojiLongClickPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final TextView emojiName;

  /**
   * A descendant found by id, so a separate view from rootView even though both are
   * LinearLayoutCompat; bind fails if it is absent.
   */
  @NonNull
  public final LinearLayoutCompat layoutBg;

  private OtherEmojiLongClickPopUpBinding(@NonNull LinearLayoutCompat rootView,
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
  public static OtherEmojiLongClickPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherEmojiLongClickPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; parent only supplies
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.other_emoji_long_click_pop_up, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherEmojiLongClickPopUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A failed lookup stops the sequence, e.g. emoji_name missing makes the message name
    // emoji_name and layout_bg is never searched.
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

      return new OtherEmojiLongClickPopUpBinding((LinearLayoutCompat) rootView, emojiIv, emojiName,
          layoutBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
