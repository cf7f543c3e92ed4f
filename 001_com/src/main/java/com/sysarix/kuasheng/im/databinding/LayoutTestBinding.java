/*
 * Binds a layout that holds an announcement card with a close icon and content text, plus an
 * included to-do tip whose views are wrapped in a nested LayoutTodoCreateTipBinding. The inflate
 * overloads build the tree and call bind. bind resolves the include first, then three direct
 * children. It returns the full binding, or throws for the first absent id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the included view; its text views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final LayoutTodoCreateTipBinding includeTodoCreateTip;

  @NonNull
  public final AppCompatImageView ivCloseTopAnnouncement;

  @NonNull
  public final CardView llTopAnnouncement;

  @NonNull
  public final AppCompatTextView tvSimpleContent;

  private LayoutTestBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTodoCreateTipBinding includeTodoCreateTip,
      @NonNull AppCompatImageView ivCloseTopAnnouncement, @NonNull CardView llTopAnnouncement,
      @NonNull AppCompatTextView tvSimpleContent) {
    this.rootView = rootView;
    this.includeTodoCreateTip = includeTodoCreateTip;
    this.ivCloseTopAnnouncement = ivCloseTopAnnouncement;
    this.llTopAnnouncement = llTopAnnouncement;
    this.tvSimpleContent = tvSimpleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_todo_create_tip;
      View includeTodoCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (includeTodoCreateTip == null) {
        break missingId;
      }
      // LayoutTodoCreateTipBinding.bind casts the included view to CardView and requires tv_todo
      // and tv_todo_tip inside it. If either is absent, it throws its own NullPointerException,
      // which leaves this method directly.
      LayoutTodoCreateTipBinding binding_includeTodoCreateTip = LayoutTodoCreateTipBinding.bind(includeTodoCreateTip);

      id = R.id.ivCloseTopAnnouncement;
      AppCompatImageView ivCloseTopAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTopAnnouncement == null) {
        break missingId;
      }

      id = R.id.llTopAnnouncement;
      CardView llTopAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llTopAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvSimpleContent;
      AppCompatTextView tvSimpleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after all four lookups succeed, so a
      // wrong root type surfaces here as a ClassCastException.
      return new LayoutTestBinding((FrameLayout) rootView, binding_includeTodoCreateTip,
          ivCloseTopAnnouncement, llTopAnnouncement, tvSimpleContent);
    }
    // id still holds the failed lookup's id; for example, R.id.llTopAnnouncement when the icon was
    // found but the card was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
