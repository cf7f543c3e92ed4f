/*
 * Holds typed references to the views of the activity_todo_stop_remind layout, so callers do not
 * need to look each view up by ID. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up ten child views by resource ID, casts the root to FrameLayout and passes
 * everything to the private constructor. Every field is final and assigned once, so a binding
 * never changes which views it points to. If the layout lacks any required ID, bind throws instead
 * of returning a partly filled binding.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;

public final class ActivityTodoStopRemindBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private, exposed through getRoot, and is the same object
   * as layoutRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot always
   * refer to one instance.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RadioButton rbProgressRemindBeforeHalfD;

  @NonNull
  public final RadioButton rbProgressRemindBeforeHalfH;

  @NonNull
  public final RadioButton rbProgressRemindBeforeOneD;

  @NonNull
  public final RadioButton rbProgressRemindBeforeOneH;

  @NonNull
  public final RadioButton rbProgressRemindImmediately;

  @NonNull
  public final RadioButton rbProgressRemindNot;

  @NonNull
  public final RadioGroup rgTodo;

  /**
   * Typed ImageView because bind assigns it from R.id.tv_close, whatever the tv prefix of its name
   * suggests.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewBgWhite;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is ever null.
   */
  private ActivityTodoStopRemindBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout layoutRoot,
      @NonNull RadioButton rbProgressRemindBeforeHalfD, @NonNull RadioButton rbProgressRemindBeforeHalfH,
      @NonNull RadioButton rbProgressRemindBeforeOneD, @NonNull RadioButton rbProgressRemindBeforeOneH,
      @NonNull RadioButton rbProgressRemindImmediately, @NonNull RadioButton rbProgressRemindNot,
      @NonNull RadioGroup rgTodo, @NonNull ImageView tvClose, @NonNull TextView tvConfirm,
      @NonNull View viewBgWhite) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutRoot = layoutRoot;
    this.rbProgressRemindBeforeHalfD = rbProgressRemindBeforeHalfD;
    this.rbProgressRemindBeforeHalfH = rbProgressRemindBeforeHalfH;
    this.rbProgressRemindBeforeOneD = rbProgressRemindBeforeOneD;
    this.rbProgressRemindBeforeOneH = rbProgressRemindBeforeOneH;
    this.rbProgressRemindImmediately = rbProgressRemindImmediately;
    this.rbProgressRemindNot = rbProgressRemindNot;
    this.rgTodo = rgTodo;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.viewBgWhite = viewBgWhite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, layout parameters that the XML root
   * declares against a parent are not applied, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityTodoStopRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoStopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent. parent
    // still supplies the root's layout parameters, and attaching is done by hand below so bind
    // receives the root.
    View root = inflater.inflate(R.layout.activity_todo_stop_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. The root must be a FrameLayout, or the cast for
   * layoutRoot throws ClassCastException.
   */
  @NonNull
  public static ActivityTodoStopRemindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is set before each
    // lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the children of rootView and returns null when no view has the
      // ID. Its result takes the declared type, so a view of another class fails with
      // ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Runs after the contentLayout lookup, so a missing contentLayout is reported before any
      // wrong root type.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      // Lookups run in field order, so when several IDs are missing, only the first one in this
      // sequence is reported.
      id = R.id.rb_progress_remind_before_half_d;
      RadioButton rbProgressRemindBeforeHalfD = ViewBindings.findChildViewById(rootView, id);
      if (rbProgressRemindBeforeHalfD == null) {
        break missingId;
      }

      id = R.id.rb_progress_remind_before_half_h;
      RadioButton rbProgressRemindBeforeHalfH = ViewBindings.findChildViewById(rootView, id);
      if (rbProgressRemindBeforeHalfH == null) {
        break missingId;
      }

      id = R.id.rb_progress_remind_before_one_d;
      RadioButton rbProgressRemindBeforeOneD = ViewBindings.findChildViewById(rootView, id);
      if (rbProgressRemindBeforeOneD == null) {
        break missingId;
      }

      id = R.id.rb_progress_remind_before_one_h;
      RadioButton rbProgressRemindBeforeOneH = ViewBindings.findChildViewById(rootView, id);
      if (rbProgressRemindBeforeOneH == null) {
        break missingId;
      }

      id = R.id.rb_progress_remind_immediately;
      RadioButton rbProgressRemindImmediately = ViewBindings.findChildViewById(rootView, id);
      if (rbProgressRemindImmediately == null) {
        break missingId;
      }

      id = R.id.rb_progress_remind_not;
      RadioButton rbProgressRemindNot = ViewBindings.findChildViewById(rootView, id);
      if (rbProgressRemindNot == null) {
        break missingId;
      }

      id = R.id.rg_todo;
      RadioGroup rgTodo = ViewBindings.findChildViewById(rootView, id);
      if (rgTodo == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_bg_white;
      View viewBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewBgWhite == null) {
        break missingId;
      }

      return new ActivityTodoStopRemindBinding((FrameLayout) rootView, contentLayout, layoutRoot,
          rbProgressRemindBeforeHalfD, rbProgressRemindBeforeHalfH, rbProgressRemindBeforeOneD,
          rbProgressRemindBeforeOneH, rbProgressRemindImmediately, rbProgressRemindNot, rgTodo,
          tvClose, tvConfirm, viewBgWhite);
    }
    // Reached only through a break. getResourceName turns the failing id into a name of the form
    // package:id/entry. Example: if rb_progress_remind_not is absent, the six lookups before it
    // succeed, id holds R.id.rb_progress_remind_not, and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
