/*
 * Gives typed access to the thirteen required views of activity_car_reservation under a
 * LinearLayout root: four RecyclerViews, five TextViews, a checkbox, a button, a
 * ShadowLinearLayout and a top bar. Both inflate overloads funnel into bind. bind looks each view
 * up by id in field-name order and builds the binding only when all thirteen resolve. A missing
 * view halts the sequence at that id, and the method throws a NullPointerException carrying its
 * resource name.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityCarReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCarTv;

  @NonNull
  public final TextView addUsers;

  @NonNull
  public final ShadowLinearLayout carItemLayout;

  @NonNull
  public final RecyclerView carRs;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final RecyclerView dateRc;

  @NonNull
  public final TextView nameCar;

  @NonNull
  public final RecyclerView persionRs;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final Button resBtn;

  @NonNull
  public final TextView selectNoticeTv;

  @NonNull
  public final RecyclerView timeRc;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityCarReservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCarTv, @NonNull TextView addUsers,
      @NonNull ShadowLinearLayout carItemLayout, @NonNull RecyclerView carRs,
      @NonNull AppCompatCheckBox checkbox, @NonNull RecyclerView dateRc, @NonNull TextView nameCar,
      @NonNull RecyclerView persionRs, @NonNull TextView phoneNumber, @NonNull Button resBtn,
      @NonNull TextView selectNoticeTv, @NonNull RecyclerView timeRc, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addCarTv = addCarTv;
    this.addUsers = addUsers;
    this.carItemLayout = carItemLayout;
    this.carRs = carRs;
    this.checkbox = checkbox;
    this.dateRc = dateRc;
    this.nameCar = nameCar;
    this.persionRs = persionRs;
    this.phoneNumber = phoneNumber;
    this.resBtn = resBtn;
    this.selectNoticeTv = selectNoticeTv;
    this.timeRc = timeRc;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent provide layout params. The view
    // joins the parent only if attachToParent is true, which then demands a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes id before its lookup so the code after the block knows which one failed.
      // For example, with phone_number and time_rc both missing, id is phone_number at the break
      // and time_rc is never checked.
      id = R.id.add_car_tv;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup; in that case add_car_tv is the id reported.
      TextView addCarTv = ViewBindings.findChildViewById(rootView, id);
      if (addCarTv == null) {
        break missingId;
      }

      id = R.id.add_users;
      TextView addUsers = ViewBindings.findChildViewById(rootView, id);
      if (addUsers == null) {
        break missingId;
      }

      id = R.id.car_item_layout;
      ShadowLinearLayout carItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carItemLayout == null) {
        break missingId;
      }

      id = R.id.car_rs;
      RecyclerView carRs = ViewBindings.findChildViewById(rootView, id);
      if (carRs == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // findChildViewById is generic, so the assignment casts its result. A view of another class
      // under the checkbox id throws ClassCastException here instead of being treated as missing.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date_rc;
      RecyclerView dateRc = ViewBindings.findChildViewById(rootView, id);
      if (dateRc == null) {
        break missingId;
      }

      id = R.id.name_car;
      TextView nameCar = ViewBindings.findChildViewById(rootView, id);
      if (nameCar == null) {
        break missingId;
      }

      id = R.id.persion_rs;
      RecyclerView persionRs = ViewBindings.findChildViewById(rootView, id);
      if (persionRs == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.res_btn;
      Button resBtn = ViewBindings.findChildViewById(rootView, id);
      if (resBtn == null) {
        break missingId;
      }

      id = R.id.select_notice_tv;
      TextView selectNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNoticeTv == null) {
        break missingId;
      }

      id = R.id.time_rc;
      RecyclerView timeRc = ViewBindings.findChildViewById(rootView, id);
      if (timeRc == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The four RecyclerView arguments share a type, as do the five TextView arguments, so the
      // order must match the constructor's parameters exactly. Swapping carRs and dateRc, for
      // example, would compile and bind the wrong lists.
      return new ActivityCarReservationBinding((LinearLayout) rootView, addCarTv, addUsers,
          carItemLayout, carRs, checkbox, dateRc, nameCar, persionRs, phoneNumber, resBtn,
          selectNoticeTv, timeRc, topbar);
    }
    // getResourceName converts the int into its package:type/entry name, so the error text
    // identifies the view in the layout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
