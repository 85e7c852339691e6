/*
 * Binds the recycler_layout tree, whose FrameLayout root holds a RecyclerView and a
 * SwipeToLoadLayout. inflate creates the tree and passes it to bind, which finds
 * llvision_swipe_target and then swipe_refresh. If both are found the holder stores them with the
 * root; otherwise the first missing id is reported in a NullPointerException.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.swip.SwipeToLoadLayout;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id llvision_swipe_target; bind requires it before it looks for the refresh
   * layout.
   */
  @NonNull
  public final RecyclerView llvisionSwipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeRefresh;

  private RecyclerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView llvisionSwipeTarget, @NonNull SwipeToLoadLayout swipeRefresh) {
    this.rootView = rootView;
    this.llvisionSwipeTarget = llvisionSwipeTarget;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only sets layout params; attaching is left to the flag
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llvision_swipe_target;
      RecyclerView llvisionSwipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (llvisionSwipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeToLoadLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new RecyclerLayoutBinding((FrameLayout) rootView, llvisionSwipeTarget, swipeRefresh);
    }
    // id holds whichever lookup failed, llvision_swipe_target first and then swipe_refresh, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
