/*
 * Binds the icon info screen, whose LinearLayout root holds a custom recycler view and a top bar,
 * giving callers typed access to both. Either inflate overload inflates the layout and passes its
 * root to bind. bind checks rc_container and then topbar, and throws naming whichever is absent
 * first, so a returned binding never holds a null view.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityIconInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rcContainer;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ActivityIconInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rcContainer, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.rcContainer = rcContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_icon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are missing, rc_container is the id named in the error.
      id = R.id.rc_container;
      CustomRecyclerView rcContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityIconInfoBinding((LinearLayout) rootView, rcContainer, topbar);
    }
    // Resolves the failing id to its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
