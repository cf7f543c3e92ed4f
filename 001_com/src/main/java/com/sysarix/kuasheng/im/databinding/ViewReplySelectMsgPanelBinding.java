/*
 * Binds view_reply_select_msg_panel, a LinearLayout root with a FrameLayout, a plain View and a
 * TextView as children. bind aliases the root as fragmentMessageReply and then looks up the three
 * children by id. It throws a NullPointerException with the name of the first one absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewReplySelectMsgPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, set by cast in bind.
   */
  @NonNull
  public final LinearLayout fragmentMessageReply;

  @NonNull
  public final FrameLayout ivReplyPanelClose;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvReplyPanelContent;

  private ViewReplySelectMsgPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMessageReply, @NonNull FrameLayout ivReplyPanelClose,
      @NonNull View line, @NonNull TextView tvReplyPanelContent) {
    this.rootView = rootView;
    this.fragmentMessageReply = fragmentMessageReply;
    this.ivReplyPanelClose = ivReplyPanelClose;
    this.line = line;
    this.tvReplyPanelContent = tvReplyPanelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplySelectMsgPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params; the root joins parent only through the
   * addView below, which needs parent non-null.
   */
  @NonNull
  public static ViewReplySelectMsgPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reply_select_msg_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplySelectMsgPanelBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // children are checked.
      LinearLayout fragmentMessageReply = (LinearLayout) rootView;

      id = R.id.iv_reply_panel_close;
      FrameLayout ivReplyPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPanelClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_reply_panel_content;
      TextView tvReplyPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyPanelContent == null) {
        break missingId;
      }

      return new ViewReplySelectMsgPanelBinding((LinearLayout) rootView, fragmentMessageReply,
          ivReplyPanelClose, line, tvReplyPanelContent);
    }
    // Turns the int id into its resource name, e.g. a missing line view is reported under the name
    // of R.id.line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
