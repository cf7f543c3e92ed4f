/*
 * Holds typed references to the views of the include_search_no_data_work layout. inflate inflates
 * that layout and hands its root to bind; bind can also be called on a root that is already in a
 * tree, such as the include inside FragmentWorkbenchEditSearchBinding. bind looks up the image and
 * text children by id and throws if either is absent. The root must be a LinearLayout, since it is
 * cast to one and kept both as rootView and as the public root field.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

@SuppressWarnings("all")
public final class IncludeSearchNoDataWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind assigns it from the cast root, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView searchNoDateImage;

  @NonNull
  public final TextView searchNoDateText;

  private IncludeSearchNoDataWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ImageView searchNoDateImage,
      @NonNull TextView searchNoDateText) {
    this.rootView = rootView;
    this.root = root;
    this.searchNoDateImage = searchNoDateImage;
    this.searchNoDateText = searchNoDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchNoDataWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchNoDataWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attaching left to the next step;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_no_data_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchNoDataWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child can be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_no_date_image;
      // id is set before each search so the error path after the block can name whichever view was
      // not found.
      ImageView searchNoDateImage = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDateImage == null) {
        break missingId;
      }

      id = R.id.search_no_date_text;
      TextView searchNoDateText = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDateText == null) {
        break missingId;
      }

      return new IncludeSearchNoDataWorkBinding((LinearLayout) rootView, root, searchNoDateImage,
          searchNoDateText);
    }
    // Runs only after a failed lookup; the message carries the resource entry name for the id, for
    // example search_no_date_text when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
