/*
 * Binds the emotion_layout content directly into a caller-supplied container and exposes a drag
 * view, a horizontal list, a pager, a text view and a frame layout. The only inflate overload
 * attaches the layout to the parent and then binds the parent itself, so the parent becomes the
 * holder's root. bind needs all five children below the given view and throws an exception naming
 * the first one that is missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.HorizontalRecyclerView;

public final class EmotionLayoutBinding implements ViewBinding {
  /**
   * Stored as plain View with no cast, because the root is whatever container the content was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout emotionDragView;

  @NonNull
  public final HorizontalRecyclerView emotionRv;

  @NonNull
  public final ViewPager2 tablayout;

  @NonNull
  public final TextView visitorBox;

  @NonNull
  public final FrameLayout visitorLayout;

  /**
   * The private constructor takes views already checked by bind; the root may be any View
   * subclass.
   */
  private EmotionLayoutBinding(@NonNull View rootView, @NonNull FrameLayout emotionDragView,
      @NonNull HorizontalRecyclerView emotionRv, @NonNull ViewPager2 tablayout,
      @NonNull TextView visitorBox, @NonNull FrameLayout visitorLayout) {
    this.rootView = rootView;
    this.emotionDragView = emotionDragView;
    this.emotionRv = emotionRv;
    this.tablayout = tablayout;
    this.visitorBox = visitorBox;
    this.visitorLayout = visitorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here there is no parent-less overload; a container is required
   * because the layout is attached straight into it.
   */
  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since a null parent would otherwise make the inflater return a detached
    // view that bind never receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the children that bind searches
    // for sit below parent.
    inflater.inflate(R.layout.emotion_layout, parent);
    // Binds parent rather than the inflater's return value, so getRoot() yields the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static EmotionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Five lookups in fixed order; a failure leaves id on that child and skips the constructor.
    missingId: {
      id = R.id.emotion_drag_view;
      FrameLayout emotionDragView = ViewBindings.findChildViewById(rootView, id);
      if (emotionDragView == null) {
        break missingId;
      }

      id = R.id.emotion_rv;
      HorizontalRecyclerView emotionRv = ViewBindings.findChildViewById(rootView, id);
      if (emotionRv == null) {
        break missingId;
      }

      id = R.id.tablayout;
      ViewPager2 tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.visitorBox;
      TextView visitorBox = ViewBindings.findChildViewById(rootView, id);
      if (visitorBox == null) {
        break missingId;
      }

      id = R.id.visitorLayout;
      FrameLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // No cast on rootView, so bind works with any container type that holds these five children.
      return new EmotionLayoutBinding(rootView, emotionDragView, emotionRv, tablayout, visitorBox,
          visitorLayout);
    }
    // For example, if the first three are found but visitorBox is not, the message ends in
    // ":id/visitorBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
