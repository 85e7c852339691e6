/*
 * Binds the icon_info_item_layout layout: a RelativeLayout root with a date TextView, a QMUI
 * rounded image and two more TextViews. inflate creates the tree and optionally attaches it, then
 * bind finds the four children. bind returns a binding only if all four are found; otherwise it
 * throws with the resource name of the first one missing.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class IconInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * Here new_pic_img must be a QMUIRadiusImageView. The same ID is a plain ImageView in
   * HomeNewItemBinding, and each binding's typed lookup enforces its own class.
   */
  @NonNull
  public final QMUIRadiusImageView newPicImg;

  @NonNull
  public final TextView newTitleTv;

  @NonNull
  public final TextView newTypeTv;

  /**
   * Private, so bind is the only source of instances and has already rejected null views.
   */
  private IconInfoItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull QMUIRadiusImageView newPicImg, @NonNull TextView newTitleTv,
      @NonNull TextView newTypeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.newPicImg = newPicImg;
    this.newTitleTv = newTitleTv;
    this.newTypeTv = newTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unapplied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand only when asked. The parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.icon_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconInfoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date_tv is checked first. If it and other children are all missing, only date_tv is named
      // in the exception.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.new_pic_img;
      QMUIRadiusImageView newPicImg = ViewBindings.findChildViewById(rootView, id);
      if (newPicImg == null) {
        break missingId;
      }

      id = R.id.new_title_tv;
      TextView newTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newTitleTv == null) {
        break missingId;
      }

      id = R.id.new_type_tv;
      TextView newTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (newTypeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. A different root type throws
      // ClassCastException after all four lookups succeed.
      return new IconInfoItemLayoutBinding((RelativeLayout) rootView, dateTv, newPicImg,
          newTitleTv, newTypeTv);
    }
    // Converts the ID left in id after the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
