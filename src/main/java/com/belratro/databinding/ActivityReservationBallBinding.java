/*
 * Gives typed access to the two views of the activity_reservation_ball layout: a
 * CustomRecyclerView and a QMUITopBar. Inflation goes through bind, which finds both views under
 * the LinearLayout root. It builds the binding only if both are present and otherwise throws
 * naming the first absent one.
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

public final class ActivityReservationBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView ballRc;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityReservationBallBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView ballRc, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.ballRc = ballRc;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the root itself. When attachToParent is true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ball_rc lookup runs before topbar. If both are missing, the message names ball_rc.
    missingId: {
      id = R.id.ball_rc;
      // If a view with this id exists but is not a CustomRecyclerView, the implicit cast on
      // assignment throws ClassCastException.
      CustomRecyclerView ballRc = ViewBindings.findChildViewById(rootView, id);
      if (ballRc == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityReservationBallBinding((LinearLayout) rootView, ballRc, topbar);
    }
    // Only a break from the block reaches here. id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
