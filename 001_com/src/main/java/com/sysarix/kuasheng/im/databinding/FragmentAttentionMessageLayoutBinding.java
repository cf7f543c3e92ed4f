/*
 * Binds R.layout.fragment_attention_message_layout, a RelativeLayout root containing an included
 * bar and a RecyclerView. bind casts the root, then finds the bar view and wraps it in its own
 * ViewKyeActionBarBinding before looking up the list. A missing child stops the search and raises
 * a NullPointerException naming its id. All references are final and set once.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.databinding.ViewKyeActionBarBinding;
import com.sysarix.kuasheng.im.R;

public final class FragmentAttentionMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout attentionMessage;

  @NonNull
  public final ViewKyeActionBarBinding bar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAttentionMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout attentionMessage, @NonNull ViewKyeActionBarBinding bar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.attentionMessage = attentionMessage;
    this.bar = bar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attention_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup is needed here: the root is the RelativeLayout itself, so attentionMessage and
      // getRoot refer to the same object.
      RelativeLayout attentionMessage = (RelativeLayout) rootView;

      id = R.id.bar;
      // Fetched as a plain View because it is wrapped into a nested binding next, not stored
      // directly.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the bar field holds. This runs before the
      // RecyclerView lookup, so any failure inside ViewKyeActionBarBinding.bind surfaces first.
      ViewKyeActionBarBinding barBinding = ViewKyeActionBarBinding.bind(bar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAttentionMessageLayoutBinding((RelativeLayout) rootView,
          attentionMessage, barBinding, recyclerView);
    }
    // Reached only through a break, with id holding whichever of R.id.bar or R.id.recyclerView was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
