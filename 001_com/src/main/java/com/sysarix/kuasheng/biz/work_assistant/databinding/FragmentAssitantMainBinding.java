/*
 * Wraps the fragment_assitant_main layout, a FrameLayout root with four required children: the
 * empty-state container and its text, the messageNew TextView and the RecyclerView. inflate builds
 * the tree and hands it to bind, and bind can also be called on a tree the caller already has.
 * bind resolves the children by id in a fixed order and throws on the first one it cannot find, so
 * a returned binding has every field non-null.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;

public final class FragmentAssitantMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView messageNew;

  @NonNull
  public final RecyclerView recycler;

  private FragmentAssitantMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull TextView messageNew, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.messageNew = messageNew;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssitantMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssitantMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_assitant_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssitantMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.message_new;
      TextView messageNew = ViewBindings.findChildViewById(rootView, id);
      if (messageNew == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails here
      // with ClassCastException, not with the missing-id message.
      return new FragmentAssitantMainBinding((FrameLayout) rootView, empty, emptyText, messageNew,
          recycler);
    }
    // Reached only by a break, with id still set to the failed lookup: if message_new is absent,
    // empty and empty_text resolve, id stays R.id.message_new, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
