/*
 * Gives typed access to the views of the activity_reservation_date layout: a button, two
 * RecyclerViews and a QMUITopBar under a RelativeLayout root. inflate creates the view tree and
 * always hands it to bind. bind is the only route to the private constructor. bind checks
 * next_btn, time_price_rc, topbar and type_rc in that order, and a single missing view aborts
 * construction with a NullPointerException naming it.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityReservationDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final RecyclerView timePriceRc;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final RecyclerView typeRc;

  private ActivityReservationDateBinding(@NonNull RelativeLayout rootView, @NonNull Button nextBtn,
      @NonNull RecyclerView timePriceRc, @NonNull QMUITopBar topbar, @NonNull RecyclerView typeRc) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.timePriceRc = timePriceRc;
    this.topbar = topbar;
    this.typeRc = typeRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. Any attachment is done
    // by the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so the break reports the exact view that was missing and
    // skips the remaining lookups.
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.time_price_rc;
      // Both RecyclerView fields are found by id like any other view. The lookup does not check
      // that an adapter or layout manager is set.
      RecyclerView timePriceRc = ViewBindings.findChildViewById(rootView, id);
      if (timePriceRc == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // type_rc is checked last, so it is reported only when the three earlier views all exist.
      id = R.id.type_rc;
      RecyclerView typeRc = ViewBindings.findChildViewById(rootView, id);
      if (typeRc == null) {
        break missingId;
      }

      // The unchecked cast of rootView throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityReservationDateBinding((RelativeLayout) rootView, nextBtn, timePriceRc,
          topbar, typeRc);
    }
    // Reached only by breaking out of the block. getResourceName turns the stored id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
