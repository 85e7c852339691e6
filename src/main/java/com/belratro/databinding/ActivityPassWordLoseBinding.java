/*
 * Binds the activity_pass_word_lose layout: a LinearLayout root holding a top bar, a button, two
 * labels and four text inputs. inflate builds the layout and passes the root to bind, which looks
 * up each id in turn. bind throws naming the first missing id, and otherwise builds the immutable
 * binding through the private constructor.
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

public final class ActivityPassWordLoseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finishBtn;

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

  /**
   * Parameters are positional and four of them are EditText. Swapping pwdEdt and pwdConfirmEdt,
   * for example, compiles but links each field to the other input.
   */
  private ActivityPassWordLoseBinding(@NonNull LinearLayout rootView, @NonNull Button finishBtn,
      @NonNull EditText phoneEdt, @NonNull TextView phoneTitle, @NonNull EditText pwdConfirmEdt,
      @NonNull EditText pwdEdt, @NonNull QMUITopBar topbar, @NonNull EditText verificationEdt,
      @NonNull TextView verificationTv) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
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
  public static ActivityPassWordLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassWordLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, is returned and bound.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pass_word_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassWordLoseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. If finish_btn
    // and phone_edt are found but phone_title is not, the exception names phone_title.
    missingId: {
      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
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

      id = R.id.verification_tv;
      TextView verificationTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPassWordLoseBinding((LinearLayout) rootView, finishBtn, phoneEdt,
          phoneTitle, pwdConfirmEdt, pwdEdt, topbar, verificationEdt, verificationTv);
    }
    // The message carries the package-qualified resource name of the id that failed, for example
    // one ending in id/verification_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
