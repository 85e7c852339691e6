/*
 * Gives typed access to the views of the activity_update_vieo layout: the root, a select image and
 * text, a top bar and a radius image. Both inflate overloads build that layout and pass the root
 * to bind, which checks four children by id in order and throws on the first absent one. The root
 * must be a LinearLayout, and it also serves as rootLayout.
 */
package com.belratro.databinding;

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

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityUpdateVieoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView into it instead of searching children.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final QMUIRadiusImageView videoImg;

  private ActivityUpdateVieoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView selectImg, @NonNull TextView selectTv,
      @NonNull QMUITopBar topbar, @NonNull QMUIRadiusImageView videoImg) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.selectImg = selectImg;
    this.selectTv = selectTv;
    this.topbar = topbar;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateVieoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateVieoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the
    // check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_update_vieo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateVieoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if all four children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.video_img;
      QMUIRadiusImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      return new ActivityUpdateVieoBinding((LinearLayout) rootView, rootLayout, selectImg, selectTv,
          topbar, videoImg);
    }
    // id is the one whose lookup returned null, e.g. R.id.video_img when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
