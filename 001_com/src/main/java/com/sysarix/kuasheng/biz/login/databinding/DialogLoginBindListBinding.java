/*
 * Gives typed, non-null access to the seven child views of the dialog_login_bind_list layout,
 * including a RecyclerView and a CheckBox, under the RelativeLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by id in declaration order
 * and either builds the instance or throws, naming the first absent view.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class DialogLoginBindListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTemporaryLoginBind;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLoginBind;

  @NonNull
  public final TextView tvLoginBindConfirm;

  @NonNull
  public final TextView tvLoginBindNotice;

  @NonNull
  public final TextView tvLoginTemporary;

  @NonNull
  public final ScrollView vContent;

  /**
   * Private so that instances come only from bind, which has already rejected any null view.
   */
  private DialogLoginBindListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTemporaryLoginBind, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvLoginBind, @NonNull TextView tvLoginBindConfirm,
      @NonNull TextView tvLoginBindNotice, @NonNull TextView tvLoginTemporary,
      @NonNull ScrollView vContent) {
    this.rootView = rootView;
    this.cbTemporaryLoginBind = cbTemporaryLoginBind;
    this.ivClose = ivClose;
    this.rvLoginBind = rvLoginBind;
    this.tvLoginBindConfirm = tvLoginBindConfirm;
    this.tvLoginBindNotice = tvLoginBindNotice;
    this.tvLoginTemporary = tvLoginTemporary;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is always this layout's root, which bind needs; the
    // following branch performs the attach.
    View root = inflater.inflate(R.layout.dialog_login_bind_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means some lookup returned null. id still holds the id that
    // failed, because it is assigned before each search.
    missingId: {
      id = R.id.cb_temporary_login_bind;
      CheckBox cbTemporaryLoginBind = ViewBindings.findChildViewById(rootView, id);
      if (cbTemporaryLoginBind == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_login_bind;
      RecyclerView rvLoginBind = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginBind == null) {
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

      // All seven children were found. rootView is cast to RelativeLayout, which throws
      // ClassCastException if the layout root has another type.
      return new DialogLoginBindListBinding((RelativeLayout) rootView, cbTemporaryLoginBind,
          ivClose, rvLoginBind, tvLoginBindConfirm, tvLoginBindNotice, tvLoginTemporary, vContent);
    }
    // The message names the view rather than giving its integer id, so a miss on
    // cb_temporary_login_bind reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
