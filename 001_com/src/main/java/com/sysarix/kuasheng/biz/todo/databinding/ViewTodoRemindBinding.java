package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;

public final class ViewTodoRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout layoutHomeDirectMsgShadow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  private ViewTodoRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layoutHomeDirectMsgShadow, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.layoutHomeDirectMsgShadow = layoutHomeDirectMsgShadow;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation adds nothing to any parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTodoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters for that
    // parent without attaching it. addView then attaches it when the caller asks.
    View root = inflater.inflate(R.layout.view_todo_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodoRemindBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById casts its result to the declared type, so a view of another class under
      // this id throws ClassCastException at this assignment.
      ShadowLayout layoutHomeDirectMsgShadow = ViewBindings.findChildViewById(rootView, R.id.layout_home_direct_msg_shadow);
      if (layoutHomeDirectMsgShadow == null) {
        id = R.id.layout_home_direct_msg_shadow;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
      if (tvConfirm == null) {
        id = R.id.tvConfirm;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }

      TextView tvKnow = ViewBindings.findChildViewById(rootView, R.id.tvKnow);
      if (tvKnow == null) {
        id = R.id.tvKnow;
        break missingId;
      }

      // Reached only once all four lookups succeed, in the order shadow layout, tvConfirm,
      // tvContent, tvKnow, and the first miss is the one reported.
      return new ViewTodoRemindBinding((LinearLayout) rootView, layoutHomeDirectMsgShadow, tvConfirm,
          tvContent, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
