/*
 * Binds user_pop_layout: a RelativeLayout root holding eight children. These are a TextView, a
 * CheckBox, three EditTexts, an AppCompatSpinner, a LinearLayout and a Button. The inflate
 * overloads build the tree and hand it to bind, which looks up each child by id in a fixed order.
 * The first one missing stops the search and throws a NullPointerException naming its id. Only a
 * complete set produces a binding, and the root is cast last.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class UserPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeImg;

  @NonNull
  public final CheckBox contancCb;

  @NonNull
  public final EditText idEdt;

  @NonNull
  public final AppCompatSpinner idTypeSp;

  @NonNull
  public final LinearLayout moveLayout;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final Button resBtn;

  private UserPopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeImg,
      @NonNull CheckBox contancCb, @NonNull EditText idEdt, @NonNull AppCompatSpinner idTypeSp,
      @NonNull LinearLayout moveLayout, @NonNull EditText nameEdt, @NonNull EditText phoneEdt,
      @NonNull Button resBtn) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contancCb = contancCb;
    this.idEdt = idEdt;
    this.idTypeSp = idTypeSp;
    this.moveLayout = moveLayout;
    this.nameEdt = nameEdt;
    this.phoneEdt = phoneEdt;
    this.resBtn = resBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params; attaching is done by the addView below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The lookup order close_img, contanc_cb, id_edt, id_type_sp, move_layout, name_edt,
      // phone_edt, res_btn decides which id the error reports when several are absent.
      id = R.id.close_img;
      TextView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contanc_cb;
      CheckBox contancCb = ViewBindings.findChildViewById(rootView, id);
      if (contancCb == null) {
        break missingId;
      }

      id = R.id.id_edt;
      EditText idEdt = ViewBindings.findChildViewById(rootView, id);
      if (idEdt == null) {
        break missingId;
      }

      id = R.id.id_type_sp;
      // The generic result is cast to AppCompatSpinner on assignment, so a view with this id but
      // of another type throws ClassCastException instead of the missing-view error.
      AppCompatSpinner idTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (idTypeSp == null) {
        break missingId;
      }

      id = R.id.move_layout;
      LinearLayout moveLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.res_btn;
      Button resBtn = ViewBindings.findChildViewById(rootView, id);
      if (resBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all eight lookups have passed.
      return new UserPopLayoutBinding((RelativeLayout) rootView, closeImg, contancCb, idEdt,
          idTypeSp, moveLayout, nameEdt, phoneEdt, resBtn);
    }
    // Example: if the first six views exist but phone_edt does not, id holds R.id.phone_edt, the
    // message names it, and res_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
