/*
 * Gives typed access to the views of the activity_vote layout: a page-number field, page_up,
 * page_down, page_size and go text views, a shadowed list container, a title, a top bar and a
 * CustomRecyclerView. The inflate overloads build that layout and hand its root to bind, which
 * looks up nine children by id in a fixed order and builds the binding only if all are found. The
 * root must be a LinearLayout and is stored twice, as rootView and rootLayout.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPage;

  @NonNull
  public final TextView goTv;

  @NonNull
  public final ShadowLinearLayout listLayout;

  @NonNull
  public final TextView pageDown;

  @NonNull
  public final TextView pageSize;

  @NonNull
  public final TextView pageUp;

  /**
   * The root view itself, not a child; bind assigns it by cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final CustomRecyclerView voteRc;

  private ActivityVoteBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPage,
      @NonNull TextView goTv, @NonNull ShadowLinearLayout listLayout, @NonNull TextView pageDown,
      @NonNull TextView pageSize, @NonNull TextView pageUp, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleTv, @NonNull QMUITopBar topbar, @NonNull CustomRecyclerView voteRc) {
    this.rootView = rootView;
    this.edtPage = edtPage;
    this.goTv = goTv;
    this.listLayout = listLayout;
    this.pageDown = pageDown;
    this.pageSize = pageSize;
    this.pageUp = pageUp;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.voteRc = voteRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag; parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    // Calls addView on parent, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for error reporting: with edt_page and vote_rc both absent the message names
    // edt_page, since the search stops at the first null.
    missingId: {
      id = R.id.edt_page;
      EditText edtPage = ViewBindings.findChildViewById(rootView, id);
      if (edtPage == null) {
        break missingId;
      }

      id = R.id.go_tv;
      TextView goTv = ViewBindings.findChildViewById(rootView, id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ShadowLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.page_down;
      TextView pageDown = ViewBindings.findChildViewById(rootView, id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.page_size;
      TextView pageSize = ViewBindings.findChildViewById(rootView, id);
      if (pageSize == null) {
        break missingId;
      }

      id = R.id.page_up;
      TextView pageUp = ViewBindings.findChildViewById(rootView, id);
      if (pageUp == null) {
        break missingId;
      }

      // The cast sits between the page_up and title_tv checks, so a root that is not a
      // LinearLayout is only detected once the first six children are found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vote_rc;
      CustomRecyclerView voteRc = ViewBindings.findChildViewById(rootView, id);
      if (voteRc == null) {
        break missingId;
      }

      // All nine lookups passed; rootView and rootLayout get the same object.
      return new ActivityVoteBinding((LinearLayout) rootView, edtPage, goTv, listLayout, pageDown,
          pageSize, pageUp, rootLayout, titleTv, topbar, voteRc);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
