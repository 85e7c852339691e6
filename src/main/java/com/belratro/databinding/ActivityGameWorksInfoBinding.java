/*
 * Binds the game works info screen's top bar, three image views, two LinearLayouts named
 * complaintsTv and voteTv, and a votes text, so callers use typed fields instead of id lookups.
 * Both inflate overloads inflate the layout and pass its root to bind, which checks seven children
 * in order and throws on the first one missing. rootLayout is the root itself, cast rather than
 * looked up, so it is the same object as getRoot.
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityGameWorksInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so code using this field gets a container and not a text view. The
   * same holds for voteTv.
   */
  @NonNull
  public final LinearLayout complaintsTv;

  @NonNull
  public final ImageView imgVote;

  /**
   * The same object as the private rootView that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView startImg;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final ImageView videoBgImg;

  @NonNull
  public final LinearLayout voteTv;

  @NonNull
  public final TextView votesTv;

  private ActivityGameWorksInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout complaintsTv, @NonNull ImageView imgVote,
      @NonNull LinearLayout rootLayout, @NonNull ImageView startImg, @NonNull QMUITopBar topbar,
      @NonNull ImageView videoBgImg, @NonNull LinearLayout voteTv, @NonNull TextView votesTv) {
    this.rootView = rootView;
    this.complaintsTv = complaintsTv;
    this.imgVote = imgVote;
    this.rootLayout = rootLayout;
    this.startImg = startImg;
    this.topbar = topbar;
    this.videoBgImg = videoBgImg;
    this.voteTv = voteTv;
    this.votesTv = votesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWorksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_game_works_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWorksInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in the order listed. If complaints_tv and votes_tv were both absent,
      // complaints_tv is the one reported, because the chain stops at the first break.
      id = R.id.complaints_tv;
      LinearLayout complaintsTv = ViewBindings.findChildViewById(rootView, id);
      if (complaintsTv == null) {
        break missingId;
      }

      id = R.id.img_vote;
      ImageView imgVote = ViewBindings.findChildViewById(rootView, id);
      if (imgVote == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is taken directly instead of
      // being looked up. A root that is not a LinearLayout throws ClassCastException here, before
      // start_img is checked.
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

      id = R.id.video_bg_img;
      ImageView videoBgImg = ViewBindings.findChildViewById(rootView, id);
      if (videoBgImg == null) {
        break missingId;
      }

      id = R.id.vote_tv;
      LinearLayout voteTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTv == null) {
        break missingId;
      }

      id = R.id.votes_tv;
      TextView votesTv = ViewBindings.findChildViewById(rootView, id);
      if (votesTv == null) {
        break missingId;
      }

      // rootView fills two parameters: the private root and the public rootLayout.
      return new ActivityGameWorksInfoBinding((LinearLayout) rootView, complaintsTv, imgVote,
          rootLayout, startImg, topbar, videoBgImg, voteTv, votesTv);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
