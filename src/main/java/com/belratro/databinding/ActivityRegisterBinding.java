/*
 * Gives typed access to the eight views of the activity_register layout. The views are a button,
 * four edit texts, two text views and a QMUITopBar. The inflate overloads create the layout and
 * delegate to bind, the only path to the private constructor. bind checks the views in declaration
 * order and fails fast on the first one it cannot find. As a result, no instance ever holds a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EditText pwdConfirmEdt;

  @NonNull
  public final EditText pwdEdt;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final EditText verificationEdt;

  @NonNull
  public final TextView verificationTv;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button nextBtn,
      @NonNull EditText phoneEdt, @NonNull TextView phoneTitle, @NonNull EditText pwdConfirmEdt,
      @NonNull EditText pwdEdt, @NonNull QMUITopBar topbar, @NonNull EditText verificationEdt,
      @NonNull TextView verificationTv) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.phoneEdt = phoneEdt;
    this.phoneTitle = phoneTitle;
    this.pwdConfirmEdt = pwdConfirmEdt;
    this.pwdEdt = pwdEdt;
    this.topbar = topbar;
    this.verificationEdt = verificationEdt;
    this.verificationTv = verificationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The root therefore
    // receives no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself. Attachment
    // happens manually afterwards, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Adding before bind means that a failed bind still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single error exit. Every failed lookup breaks out to it with id
    // already set to the view it could not find.
    missingId: {
      id = R.id.next_btn;
      // findChildViewById returns null when no view under rootView has this id. If the id belongs
      // to a view of another type, the assignment to Button throws ClassCastException instead.
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.pwd_confirm_edt;
      EditText pwdConfirmEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirmEdt == null) {
        break missingId;
      }

      id = R.id.pwd_edt;
      EditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.verification_edt;
      EditText verificationEdt = ViewBindings.findChildViewById(rootView, id);
      if (verificationEdt == null) {
        break missingId;
      }

      // Worked case: if only verification_tv is missing, the seven earlier lookups succeed, this
      // one returns null, and the exception names verification_tv. No binding is built.
      id = R.id.verification_tv;
      TextView verificationTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, nextBtn, phoneEdt, phoneTitle,
          pwdConfirmEdt, pwdEdt, topbar, verificationEdt, verificationTv);
    }
    // getResourceName converts the numeric id into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
