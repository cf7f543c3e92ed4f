/*
 * Binds the text entry row used for merged messages: a content text, a gif image, an inner
 * RelativeLayout and a divider view, all under a RelativeLayout root. Callers either inflate the
 * layout or pass an existing view to bind. bind resolves all four children by id before any holder
 * exists, so a returned instance never carries a null field.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemMergeMsgTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final View line;

  private ItemMergeMsgTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView gif, @NonNull RelativeLayout layoutText, @NonNull View line) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.gif = gif;
    this.layoutText = layoutText;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind sees the row itself; attaching happens
    // afterwards by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merge_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeMsgTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order content_text, gif, layout_text, line. The first null stops the
    // search, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.layout_text;
      RelativeLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so a view of any class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rootView becomes the root, while layoutText is a separate descendant found by id; both are
      // RelativeLayouts, but they are different objects.
      return new ItemMergeMsgTextBinding((RelativeLayout) rootView, contentText, gif, layoutText,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
