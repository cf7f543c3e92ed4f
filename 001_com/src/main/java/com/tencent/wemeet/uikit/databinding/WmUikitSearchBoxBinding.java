/*
 * Binds the search box layout: inflate adds its views into the caller's parent and bind then finds
 * the search field, the two images, the input container and the action text beneath it. The parent
 * is kept as root and returned by getRoot. bind checks the five IDs in field order and throws a
 * NullPointerException naming the first missing one, so a returned binding never has a null field.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitSearchBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Typed as LinearLayout here, while the password box binding types its layoutInput as
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final TextView tvAction;

  private WmUikitSearchBoxBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull ImageView imageClose, @NonNull ImageView imageSearch,
      @NonNull LinearLayout layoutInput, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageClose = imageClose;
    this.imageSearch = imageSearch;
    this.layoutInput = layoutInput;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views go into parent, which is why parent and not a new view is bound.
    inflater.inflate(R.layout.wm_uikit_search_box, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitSearchBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups stop at the first null: if etSearch is missing, the other four are never searched.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new WmUikitSearchBoxBinding(rootView, etSearch, imageClose, imageSearch, layoutInput,
          tvAction);
    }
    // id names the failed lookup, for example R.id.tvAction when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
