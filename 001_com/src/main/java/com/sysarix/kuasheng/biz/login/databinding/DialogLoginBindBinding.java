/*
 * Holds typed references to the ten child views of the dialog_login_bind layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which all end in bind, or passes an already inflated view straight to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when all ten
 * are found. Otherwise it throws and no instance exists, so every public field of a built instance
 * is non-null.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class DialogLoginBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbLoginBindAdd;

  @NonNull
  public final RadioButton rbLoginBindReplace;

  @NonNull
  public final RadioButton rbLoginBindTemporary;

  @NonNull
  public final RadioGroup rgLoginBind;

  @NonNull
  public final TextView tvLoginBindConfirm;

  @NonNull
  public final TextView tvLoginBindNotice;

  @NonNull
  public final TextView tvLoginNoFaceBind;

  @NonNull
  public final TextView tvLoginTemporary;

  @NonNull
  public final ScrollView vContent;

  /**
   * Only bind calls this, and only after it has checked every argument for null; that check is
   * what backs the NonNull annotations on the fields.
   */
  private DialogLoginBindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadioButton rbLoginBindAdd, @NonNull RadioButton rbLoginBindReplace,
      @NonNull RadioButton rbLoginBindTemporary, @NonNull RadioGroup rgLoginBind,
      @NonNull TextView tvLoginBindConfirm, @NonNull TextView tvLoginBindNotice,
      @NonNull TextView tvLoginNoFaceBind, @NonNull TextView tvLoginTemporary,
      @NonNull ScrollView vContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbLoginBindAdd = rbLoginBindAdd;
    this.rbLoginBindReplace = rbLoginBindReplace;
    this.rbLoginBindTemporary = rbLoginBindTemporary;
    this.rgLoginBind = rgLoginBind;
    this.tvLoginBindConfirm = tvLoginBindConfirm;
    this.tvLoginBindNotice = tvLoginBindNotice;
    this.tvLoginNoFaceBind = tvLoginNoFaceBind;
    this.tvLoginTemporary = tvLoginTemporary;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and attaching is done by hand below. Passing parent still lets the root's layout
    // parameters come from it.
    View root = inflater.inflate(R.layout.dialog_login_bind, parent, false);
    // With attachToParent true, parent must be non-null despite its Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a view is absent, the break leaves id
    // naming that view so the code after the block can report it, and lookups stop at the first
    // miss.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_login_bind_add;
      RadioButton rbLoginBindAdd = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginBindAdd == null) {
        break missingId;
      }

      id = R.id.rb_login_bind_replace;
      RadioButton rbLoginBindReplace = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginBindReplace == null) {
        break missingId;
      }

      id = R.id.rb_login_bind_temporary;
      RadioButton rbLoginBindTemporary = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginBindTemporary == null) {
        break missingId;
      }

      id = R.id.rg_login_bind;
      RadioGroup rgLoginBind = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginBind == null) {
        break missingId;
      }

      id = R.id.tv_login_bind_confirm;
      TextView tvLoginBindConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBindConfirm == null) {
        break missingId;
      }

      id = R.id.tv_login_bind_notice;
      TextView tvLoginBindNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBindNotice == null) {
        break missingId;
      }

      id = R.id.tv_login_no_face_bind;
      TextView tvLoginNoFaceBind = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNoFaceBind == null) {
        break missingId;
      }

      id = R.id.tv_login_temporary;
      TextView tvLoginTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTemporary == null) {
        break missingId;
      }

      id = R.id.v_content;
      ScrollView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new DialogLoginBindBinding((RelativeLayout) rootView, ivClose, rbLoginBindAdd,
          rbLoginBindReplace, rbLoginBindTemporary, rgLoginBind, tvLoginBindConfirm,
          tvLoginBindNotice, tvLoginNoFaceBind, tvLoginTemporary, vContent);
    }
    // Turns the numeric id of the first missing view into its full resource name. For example, a
    // layout without tv_login_temporary yields a message ending in that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
