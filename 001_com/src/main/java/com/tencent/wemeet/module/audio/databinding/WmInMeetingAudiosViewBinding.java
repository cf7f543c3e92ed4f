/*
 * Wraps a layout whose views are added straight into a caller-supplied parent, and holds typed
 * references to the page indicator and the member list found there. inflate adds the layout's
 * children to the parent, then bind looks them up from that parent. The parent itself therefore
 * becomes the root that getRoot returns.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.InMeetingAudiosRecyclerView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView;

public final class WmInMeetingAudiosViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final InMeetingAudiosRecyclerView rvAudioMembers;

  private WmInMeetingAudiosViewBinding(@NonNull View rootView,
      @NonNull PageIndicatorView pageIndicator,
      @NonNull InMeetingAudiosRecyclerView rvAudioMembers) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.rvAudioMembers = rvAudioMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingAudiosViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a named message rather than inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a new view.
    inflater.inflate(R.layout.wm_in_meeting_audios_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInMeetingAudiosViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so after a break id names the first missing view; for
    // example, rvAudioMembers when only the indicator exists.
    missingId: {
      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rvAudioMembers;
      InMeetingAudiosRecyclerView rvAudioMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioMembers == null) {
        break missingId;
      }

      return new WmInMeetingAudiosViewBinding((View) rootView, pageIndicator, rvAudioMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
