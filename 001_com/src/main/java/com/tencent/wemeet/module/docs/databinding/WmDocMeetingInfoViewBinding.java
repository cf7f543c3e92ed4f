/*
 * Binds the views of the wm_doc_meeting_info_view layout, whose root is a DocMeetingInfoView
 * holding one WMTableItem with id ctDoc. Callers either inflate the layout through this class or
 * pass an already inflated root to bind, which looks the child up once and keeps it in a final
 * field.
 */
package com.tencent.wemeet.module.docs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

public final class WmDocMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final DocMeetingInfoView rootView;

  @NonNull
  public final WMTableItem ctDoc;

  private WmDocMeetingInfoViewBinding(@NonNull DocMeetingInfoView rootView,
      @NonNull WMTableItem ctDoc) {
    this.rootView = rootView;
    this.ctDoc = ctDoc;
  }

  @Override
  @NonNull
  public DocMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDocMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDocMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself; any attachment is
    // done by hand next, and then parent must not be null.
    View root = inflater.inflate(R.layout.wm_doc_meeting_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDocMeetingInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ctDoc;
      WMTableItem ctDoc = ViewBindings.findChildViewById(rootView, id);
      if (ctDoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a DocMeetingInfoView.
      return new WmDocMeetingInfoViewBinding((DocMeetingInfoView) rootView, ctDoc);
    }
    // Reached only through the break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
