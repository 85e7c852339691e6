/*
 * Binds swip_layout_defult_header, whose root is a DefaultRefreshHeaderLayout holding five
 * children: flHeader, ivArrowHeader, pbHeader, refreshHeader and tvStateHeader. The inflate
 * overloads create the tree and pass it to bind. bind resolves the children one by one through
 * ViewBindings.findChildViewById in a fixed order. The first miss leaves the labeled block with id
 * still set to that child, and the method throws a NullPointerException naming it. The binding is
 * built and the root cast only after every child is found.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.DefaultRefreshHeaderLayout;

public final class SwipLayoutDefultHeaderBinding implements ViewBinding {
  @NonNull
  private final DefaultRefreshHeaderLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivArrowHeader;

  @NonNull
  public final ProgressBar pbHeader;

  @NonNull
  public final RelativeLayout refreshHeader;

  @NonNull
  public final TextView tvStateHeader;

  private SwipLayoutDefultHeaderBinding(@NonNull DefaultRefreshHeaderLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivArrowHeader,
      @NonNull ProgressBar pbHeader, @NonNull RelativeLayout refreshHeader,
      @NonNull TextView tvStateHeader) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivArrowHeader = ivArrowHeader;
    this.pbHeader = pbHeader;
    this.refreshHeader = refreshHeader;
    this.tvStateHeader = tvStateHeader;
  }

  @Override
  @NonNull
  public DefaultRefreshHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipLayoutDefultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipLayoutDefultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is attached by the explicit addView
    // below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.swip_layout_defult_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipLayoutDefultHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each break skips the constructor call and falls through to the error below, so the return
    // inside the block is the only path that yields a binding.
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_arrow_header;
      ImageView ivArrowHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHeader == null) {
        break missingId;
      }

      id = R.id.pb_header;
      ProgressBar pbHeader = ViewBindings.findChildViewById(rootView, id);
      if (pbHeader == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RelativeLayout refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tv_state_header;
      TextView tvStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStateHeader == null) {
        break missingId;
      }

      // The root must be a DefaultRefreshHeaderLayout; any other type throws ClassCastException
      // here, after all five lookups have passed.
      return new SwipLayoutDefultHeaderBinding((DefaultRefreshHeaderLayout) rootView, flHeader,
          ivArrowHeader, pbHeader, refreshHeader, tvStateHeader);
    }
    // Example: if fl_header and iv_arrow_header exist but pb_header does not, id is
    // R.id.pb_header, so the message names pb_header and the later two are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
