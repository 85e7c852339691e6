/*
 * Gives typed access to the views of the activity_update_image layout: a checkbox, a name field,
 * two group containers and a spinner, two images, a top bar and a text view. Each inflate overload
 * builds that layout and passes its root to bind, which looks up every required child by id in a
 * fixed order and either builds the binding or throws. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a LinearLayout. Every field is final and set once by the
 * private constructor, so a binding keeps the views found at bind time.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityUpdateImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same root here and in rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCbx;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout groupRgp;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final QMUIRadiusImageView imgPic;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView updateTv;

  private ActivityUpdateImageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCbx,
      @NonNull EditText edtName, @NonNull LinearLayout groupRgp, @NonNull Spinner groupSpinner,
      @NonNull QMUIRadiusImageView imgPic, @NonNull LinearLayout item1, @NonNull LinearLayout item2,
      @NonNull LinearLayout rootLayout, @NonNull ImageView selectImg, @NonNull QMUITopBar topbar,
      @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.agreeCbx = agreeCbx;
    this.edtName = edtName;
    this.groupRgp = groupRgp;
    this.groupSpinner = groupSpinner;
    this.imgPic = imgPic;
    this.item1 = item1;
    this.item2 = item2;
    this.rootLayout = rootLayout;
    this.selectImg = selectImg;
    this.topbar = topbar;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is built without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent, when given, only supplies layout params for the
    // root, and adding it happens in the next step.
    View root = inflater.inflate(R.layout.activity_update_image, parent, false);
    // A true flag needs a non-null parent, because addView is called on it; the one-argument
    // overload passes false, so it never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and the first null ends the search, so with both edt_name and
    // topbar absent the error names edt_name.
    missingId: {
      id = R.id.agree_cbx;
      CheckBox agreeCbx = ViewBindings.findChildViewById(rootView, id);
      if (agreeCbx == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.group_rgp;
      LinearLayout groupRgp = ViewBindings.findChildViewById(rootView, id);
      if (groupRgp == null) {
        break missingId;
      }

      id = R.id.group_spinner;
      Spinner groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      id = R.id.img_pic;
      QMUIRadiusImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout fails here with
      // ClassCastException once the seven checks above have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      return new ActivityUpdateImageBinding((LinearLayout) rootView, agreeCbx, edtName, groupRgp,
          groupSpinner, imgPic, item1, item2, rootLayout, selectImg, topbar, updateTv);
    }
    // id holds the lookup that failed, so its resource name tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
