/*
 * Gives typed access to the five views of the activity_reservation_user layout under a
 * LinearLayout root. The views are a text view, two RecyclerViews, a ShadowLinearLayout and a
 * QMUITopBar. Inflation always ends in bind. bind looks up the views in declaration order and
 * constructs the binding only when all of them are found. Otherwise it throws naming the first
 * view it could not find, so a live instance never has a null field.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityReservationUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUserTv;

  @NonNull
  public final RecyclerView contactsRs;

  @NonNull
  public final ShadowLinearLayout listLayout;

  @NonNull
  public final RecyclerView personRs;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityReservationUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addUserTv, @NonNull RecyclerView contactsRs,
      @NonNull ShadowLinearLayout listLayout, @NonNull RecyclerView personRs,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addUserTv = addUserTv;
    this.contactsRs = contactsRs;
    this.listLayout = listLayout;
    this.personRs = personRs;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the root. The manual addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reservation_user, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the root is left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all five lookups one shared error path. A break leaves id pointing
    // at the failed lookup.
    missingId: {
      id = R.id.add_user_tv;
      TextView addUserTv = ViewBindings.findChildViewById(rootView, id);
      if (addUserTv == null) {
        break missingId;
      }

      id = R.id.contacts_rs;
      RecyclerView contactsRs = ViewBindings.findChildViewById(rootView, id);
      if (contactsRs == null) {
        break missingId;
      }

      id = R.id.list_layout;
      // If the view with list_layout's id is not a ShadowLinearLayout, the assignment throws
      // ClassCastException rather than the missing-view error.
      ShadowLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.person_rs;
      RecyclerView personRs = ViewBindings.findChildViewById(rootView, id);
      if (personRs == null) {
        break missingId;
      }

      // Worked case: with every view present except topbar, the first four lookups succeed, this
      // one returns null, and the exception names topbar.
      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityReservationUserBinding((LinearLayout) rootView, addUserTv, contactsRs,
          listLayout, personRs, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
