package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.sdk.util.R;
import java.util.Objects;

/** Binds wm_view_triple_text_edit: tvTitle, editContent, tvDes, tvMore. */
public final class WmViewTripleTextEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMore;

  private WmViewTripleTextEditBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull EditText editContent, @NonNull TextView tvDes, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.editContent = editContent;
    this.tvDes = tvDes;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewTripleTextEditBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_triple_text_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewTripleTextEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new WmViewTripleTextEditBinding(rootView, tvTitle, editContent, tvDes, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
