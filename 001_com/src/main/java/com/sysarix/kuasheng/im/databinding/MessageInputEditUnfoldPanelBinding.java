/*
 * Holds typed references to the views of the message_input_edit_unfold_panel layout, so callers
 * can reach the edit box, emotion toggle, emotion container and send button without repeated
 * lookups. Both inflate overloads end in bind, and callers holding an already inflated root can
 * call bind directly. bind resolves every required child by ID, and the first one that is missing
 * aborts construction. The root must be a LinearLayout, and all fields are final, so one instance
 * always describes a single inflated view tree.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.EmotionView;
import com.sysarix.kuasheng.im.widget.KeyboardHeightFrameLayout;

public final class MessageInputEditUnfoldPanelBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView collapsibleIv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KeyboardHeightFrameLayout emotionContainerFrameLayout;

  @NonNull
  public final ImageView emotionImageView;

  @NonNull
  public final EmotionView emotionLayout;

  @NonNull
  public final LinearLayout inputContainerLinearLayout;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final Button sendButton;

  private MessageInputEditUnfoldPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView collapsibleIv,
      @NonNull EditText editText, @NonNull KeyboardHeightFrameLayout emotionContainerFrameLayout,
      @NonNull ImageView emotionImageView, @NonNull EmotionView emotionLayout,
      @NonNull LinearLayout inputContainerLinearLayout, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout panelContent, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.collapsibleIv = collapsibleIv;
    this.editText = editText;
    this.emotionContainerFrameLayout = emotionContainerFrameLayout;
    this.emotionImageView = emotionImageView;
    this.emotionLayout = emotionLayout;
    this.inputContainerLinearLayout = inputContainerLinearLayout;
    this.inputLayout = inputLayout;
    this.panelContent = panelContent;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputEditUnfoldPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputEditUnfoldPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root,
    // while attaching is left to the flag below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.message_input_edit_unfold_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputEditUnfoldPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the first missing view
    // and skips every later lookup. The order of the steps therefore decides which name the
    // exception reports.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleIv;
      ImageView collapsibleIv = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleIv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotionContainerFrameLayout;
      KeyboardHeightFrameLayout emotionContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.emotionImageView;
      ImageView emotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (emotionImageView == null) {
        break missingId;
      }

      id = R.id.emotionLayout;
      EmotionView emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.inputContainerLinearLayout;
      LinearLayout inputContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Cast from the root rather than searched, because findChildViewById only looks below the
      // view it is given. A root of another type fails here with ClassCastException.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new MessageInputEditUnfoldPanelBinding((LinearLayout) rootView, bottomContainer,
          collapsibleIv, editText, emotionContainerFrameLayout, emotionImageView, emotionLayout,
          inputContainerLinearLayout, inputLayout, panelContent, sendButton);
    }
    // Reached only through a break. The ID becomes its full resource name in package:type/entry
    // form, so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
