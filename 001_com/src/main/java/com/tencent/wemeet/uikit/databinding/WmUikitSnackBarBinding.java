/*
 * Binds the snack-bar layout: an icon button, a message TextView, two WMTextLink actions (right
 * and bottom) and a Space below a single line. inflate places the layout's views inside the given
 * parent and binds against that parent, which then serves as the root. bind resolves the five
 * views by id in order and throws a NullPointerException naming the first one absent, so a
 * returned binding never holds a null view.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

import java.util.Objects;

public final class WmUikitSnackBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMIconImageButton ivImage;

  @NonNull
  public final Space singleLineBottomSpace;

  @NonNull
  public final WMTextLink tvBottomAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final WMTextLink tvRightAction;

  private WmUikitSnackBarBinding(@NonNull View rootView, @NonNull WMIconImageButton ivImage,
      @NonNull Space singleLineBottomSpace, @NonNull WMTextLink tvBottomAction,
      @NonNull TextView tvMessage, @NonNull WMTextLink tvRightAction) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.singleLineBottomSpace = singleLineBottomSpace;
    this.tvBottomAction = tvBottomAction;
    this.tvMessage = tvMessage;
    this.tvRightAction = tvRightAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating because the views must be attached somewhere that
    // bind can then search.
    Objects.requireNonNull(parent, "parent");
    // Attaches the views to parent at once; the return value is ignored because bind searches
    // parent for them.
    inflater.inflate(R.layout.wm_uikit_snack_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the code after this block can report which view
    // was missing. For example, a layout lacking tvMessage fails after ivImage,
    // singleLineBottomSpace and tvBottomAction were found, and the message names tvMessage.
    missingId: {
      id = R.id.ivImage;
      WMIconImageButton ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.singleLineBottomSpace;
      Space singleLineBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (singleLineBottomSpace == null) {
        break missingId;
      }

      id = R.id.tvBottomAction;
      WMTextLink tvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRightAction;
      WMTextLink tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      return new WmUikitSnackBarBinding(rootView, ivImage, singleLineBottomSpace, tvBottomAction,
          tvMessage, tvRightAction);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
