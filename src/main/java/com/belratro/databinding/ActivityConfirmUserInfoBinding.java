/*
 * Wraps the confirm-user-info screen layout so callers get typed references to its views instead
 * of repeated id lookups. Callers start at either inflate overload, which builds the layout tree
 * and hands its root to bind. bind can also be called directly on a tree that already exists. bind
 * looks up each required child by id, stops at the first one that is absent and throws, so a
 * returned object holds all twelve child views plus the root. Every reference is final and set
 * once in the constructor.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityConfirmUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts it to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editUserinfo;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final AppCompatSpinner idTypeSp;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final EditText pwdConfirmEdt;

  @NonNull
  public final EditText realNameEdt;

  @NonNull
  public final AppCompatSpinner sexTypeSp;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final AppCompatSpinner userTypeSp;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityConfirmUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editUserinfo, @NonNull Button finishBtn,
      @NonNull AppCompatSpinner idTypeSp, @NonNull TextView jumpTv, @NonNull EditText phoneEdt,
      @NonNull View phoneLine, @NonNull EditText pwdConfirmEdt, @NonNull EditText realNameEdt,
      @NonNull AppCompatSpinner sexTypeSp, @NonNull TextView tipsTv, @NonNull QMUITopBar topbar,
      @NonNull AppCompatSpinner userTypeSp) {
    this.rootView = rootView;
    this.editUserinfo = editUserinfo;
    this.finishBtn = finishBtn;
    this.idTypeSp = idTypeSp;
    this.jumpTv = jumpTv;
    this.phoneEdt = phoneEdt;
    this.phoneLine = phoneLine;
    this.pwdConfirmEdt = pwdConfirmEdt;
    this.realNameEdt = realNameEdt;
    this.sexTypeSp = sexTypeSp;
    this.tipsTv = tipsTv;
    this.topbar = topbar;
    this.userTypeSp = userTypeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and the inflater has no
    // parent from which to build its layout params. The caller must place it in a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies matching layout
    // params. Adding happens below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_confirm_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first missing id wins. If both finish_btn and
      // tips_tv were absent, id would hold finish_btn when the break fires, and only that name
      // would be reported.
      id = R.id.edit_userinfo;
      LinearLayout editUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfo == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.id_type_sp;
      AppCompatSpinner idTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (idTypeSp == null) {
        break missingId;
      }

      id = R.id.jump_tv;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phone_line;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.pwd_confirm_edt;
      EditText pwdConfirmEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirmEdt == null) {
        break missingId;
      }

      id = R.id.real_name_edt;
      EditText realNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (realNameEdt == null) {
        break missingId;
      }

      id = R.id.sex_type_sp;
      AppCompatSpinner sexTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (sexTypeSp == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_type_sp;
      AppCompatSpinner userTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (userTypeSp == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityConfirmUserInfoBinding((LinearLayout) rootView, editUserinfo, finishBtn,
          idTypeSp, jumpTv, phoneEdt, phoneLine, pwdConfirmEdt, realNameEdt, sexTypeSp, tipsTv,
          topbar, userTypeSp);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // view, for example an entry ending in id/jump_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled object, keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
