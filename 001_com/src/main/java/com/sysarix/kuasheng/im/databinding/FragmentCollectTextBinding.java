/*
 * Binds fragment_collect_text, whose LinearLayout root is also exposed as container, together with
 * a TextView, a GifImageView and a ViewStub. bind takes the root as container without any search
 * and then looks up the three children in order. If one is missing, it throws a
 * NullPointerException with the resource name of the first missing id. The inflate overloads only
 * create the view tree and delegate to bind.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentCollectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final GifImageView gif;

  /**
   * Holds the stub itself; once a ViewStub is inflated it is removed from its parent, so this
   * field keeps pointing at a detached stub, and inflating through it a second time throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub richImgViewStub;

  private FragmentCollectTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView content, @NonNull GifImageView gif,
      @NonNull ViewStub richImgViewStub) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.gif = gif;
    this.richImgViewStub = richImgViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root, which
    // bind casts to LinearLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // findChildViewById only searches descendants, so the root is used for container; container
      // and getRoot() therefore return the same view, and this step never breaks out.
      LinearLayout container = (LinearLayout) rootView;

      // The three lookups below run in this order, so with both content and gif absent only
      // content is reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.rich_img_view_stub;
      ViewStub richImgViewStub = ViewBindings.findChildViewById(rootView, id);
      if (richImgViewStub == null) {
        break missingId;
      }

      return new FragmentCollectTextBinding((LinearLayout) rootView, container, content, gif,
          richImgViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
