/*
 * Wraps the dialog_urge_bottom layout in a holder for its three option rows, each row's label and
 * count text, and a cancel text, all under a LinearLayout root. Both inflate overloads inflate the
 * layout without attaching it and then pass the new root to bind. bind resolves every child by id
 * and calls the private constructor only when all ten are found. The fields are final, so a holder
 * keeps pointing at the views it was built from and never looks them up again.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class DialogUrgeBottomBinding implements ViewBinding {
  /**
   * Root as handed to bind; it is cast to LinearLayout there, so a layout with a different root
   * type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAppUrge;

  @NonNull
  public final LinearLayout llPhoneUrge;

  @NonNull
  public final LinearLayout llSmsUrge;

  @NonNull
  public final AppCompatTextView tvAppUrge;

  @NonNull
  public final AppCompatTextView tvAppUrgeCount;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhoneUrge;

  @NonNull
  public final AppCompatTextView tvPhoneUrgeCount;

  @NonNull
  public final AppCompatTextView tvSmsUrge;

  @NonNull
  public final AppCompatTextView tvSmsUrgeCount;

  /**
   * Private so instances only come from bind, which guarantees that each argument was found in the
   * same view tree.
   */
  private DialogUrgeBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAppUrge,
      @NonNull LinearLayout llPhoneUrge, @NonNull LinearLayout llSmsUrge,
      @NonNull AppCompatTextView tvAppUrge, @NonNull AppCompatTextView tvAppUrgeCount,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhoneUrge,
      @NonNull AppCompatTextView tvPhoneUrgeCount, @NonNull AppCompatTextView tvSmsUrge,
      @NonNull AppCompatTextView tvSmsUrgeCount) {
    this.rootView = rootView;
    this.llAppUrge = llAppUrge;
    this.llPhoneUrge = llPhoneUrge;
    this.llSmsUrge = llSmsUrge;
    this.tvAppUrge = tvAppUrge;
    this.tvAppUrgeCount = tvAppUrgeCount;
    this.tvCancel = tvCancel;
    this.tvPhoneUrge = tvPhoneUrge;
    this.tvPhoneUrgeCount = tvPhoneUrgeCount;
    this.tvSmsUrge = tvSmsUrge;
    this.tvSmsUrgeCount = tvSmsUrgeCount;
  }

  /**
   * Returns the root that bind received, so adding it to a container adds the whole dialog
   * content, rows and cancel text included.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout parameters from a container and stays detached; the
   * caller decides where it goes.
   */
  @NonNull
  public static DialogUrgeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrgeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching is done separately
    // so that inflate returns the inflated root rather than the parent, and bind searches the
    // right tree. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_urge_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrgeBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Any failed lookup breaks out of this block with id still set to that child's id, which skips
    // the constructor and falls through to the error.
    missingId: {
      id = R.id.llAppUrge;
      // findChildViewById searches the descendants of rootView; null means no view with this id
      // exists below the root.
      LinearLayout llAppUrge = ViewBindings.findChildViewById(rootView, id);
      if (llAppUrge == null) {
        break missingId;
      }

      id = R.id.llPhoneUrge;
      LinearLayout llPhoneUrge = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneUrge == null) {
        break missingId;
      }

      id = R.id.llSmsUrge;
      LinearLayout llSmsUrge = ViewBindings.findChildViewById(rootView, id);
      if (llSmsUrge == null) {
        break missingId;
      }

      id = R.id.tvAppUrge;
      AppCompatTextView tvAppUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUrge == null) {
        break missingId;
      }

      id = R.id.tvAppUrgeCount;
      AppCompatTextView tvAppUrgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUrgeCount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhoneUrge;
      AppCompatTextView tvPhoneUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneUrge == null) {
        break missingId;
      }

      id = R.id.tvPhoneUrgeCount;
      AppCompatTextView tvPhoneUrgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneUrgeCount == null) {
        break missingId;
      }

      id = R.id.tvSmsUrge;
      AppCompatTextView tvSmsUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUrge == null) {
        break missingId;
      }

      id = R.id.tvSmsUrgeCount;
      AppCompatTextView tvSmsUrgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUrgeCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogUrgeBottomBinding((LinearLayout) rootView, llAppUrge, llPhoneUrge, llSmsUrge,
          tvAppUrge, tvAppUrgeCount, tvCancel, tvPhoneUrge, tvPhoneUrgeCount, tvSmsUrge,
          tvSmsUrgeCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // three rows are found but tvAppUrge is not, id is R.id.tvAppUrge and the message ends in
    // ":id/tvAppUrge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
