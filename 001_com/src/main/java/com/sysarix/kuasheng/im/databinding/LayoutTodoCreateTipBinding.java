/*
 * Binds a card-rooted to-do tip layout with two text views. bind requires both tv_todo and
 * tv_todo_tip below the root and throws, naming the first absent id, if either is missing. It is
 * called by the inflate overloads and by LayoutTestBinding for its included tip.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class LayoutTodoCreateTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTodo;

  @NonNull
  public final TextView tvTodoTip;

  private LayoutTodoCreateTipBinding(@NonNull CardView rootView, @NonNull TextView tvTodo,
      @NonNull TextView tvTodoTip) {
    this.rootView = rootView;
    this.tvTodo = tvTodo;
    this.tvTodoTip = tvTodoTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodoCreateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static LayoutTodoCreateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_todo_create_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodoCreateTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order fixes which id is reported: with both text views absent, the message names
    // tv_todo.
    missingId: {
      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      id = R.id.tv_todo_tip;
      TextView tvTodoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTip == null) {
        break missingId;
      }

      // The cast to CardView happens last, so a root of another type throws ClassCastException
      // even though both children were found.
      return new LayoutTodoCreateTipBinding((CardView) rootView, tvTodo, tvTodoTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
