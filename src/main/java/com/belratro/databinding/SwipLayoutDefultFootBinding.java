/*
 * Binds swip_layout_defult_foot, whose root is a DefaultLoadMoreFootLayout holding a ProgressBar,
 * a RelativeLayout rlFootContent and a TextView tvLoadMore. inflate builds the tree and calls
 * bind. bind looks up the three children by id in the order progressbar, rl_foot_content,
 * tvLoadMore and stops at the first one missing. Only when all three are found is the root cast
 * and the binding built, so no partly bound instance is ever returned.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.DefaultLoadMoreFootLayout;

public final class SwipLayoutDefultFootBinding implements ViewBinding {
  @NonNull
  private final DefaultLoadMoreFootLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlFootContent;

  @NonNull
  public final TextView tvLoadMore;

  private SwipLayoutDefultFootBinding(@NonNull DefaultLoadMoreFootLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlFootContent,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rlFootContent = rlFootContent;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public DefaultLoadMoreFootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipLayoutDefultFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipLayoutDefultFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root joins the parent through the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.swip_layout_defult_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipLayoutDefultFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_foot_content;
      RelativeLayout rlFootContent = ViewBindings.findChildViewById(rootView, id);
      if (rlFootContent == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of the wrong type that has all three ids fails
      // with ClassCastException rather than the missing-view error.
      return new SwipLayoutDefultFootBinding((DefaultLoadMoreFootLayout) rootView, progressbar,
          rlFootContent, tvLoadMore);
    }
    // Example: if rl_foot_content is absent, id still holds R.id.rl_foot_content, and the message
    // ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
