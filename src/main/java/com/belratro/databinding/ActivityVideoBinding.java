/*
 * Gives typed access to the video screen layout: a LinearLayout root, a start image, a top bar and
 * an IjkVideoView from the dueeeke player library. Both inflate overloads build
 * R.layout.activity_video and pass the root to bind, which checks three children by id and throws
 * on the first one absent.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root itself, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView startImg;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final IjkVideoView videoView;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView startImg, @NonNull QMUITopBar topbar, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.startImg = startImg;
    this.topbar = topbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching happens below when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type fails with ClassCastException ahead of any
      // missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.start_img;
      ImageView startImg = ViewBindings.findChildViewById(rootView, id);
      if (startImg == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoBinding((LinearLayout) rootView, rootLayout, startImg, topbar,
          videoView);
    }
    // A layout without video_view but with the other two reports the resource name of
    // R.id.video_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
