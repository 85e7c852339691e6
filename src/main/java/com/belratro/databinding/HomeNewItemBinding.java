/*
 * Binds the home_new_item layout, whose root is a RelativeLayout holding an ImageView and two
 * TextViews. getRoot therefore returns a RelativeLayout. bind finds the three children in order
 * and throws with the resource name of the first one missing.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class HomeNewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView here. In IconInfoItemLayoutBinding the same ID new_pic_img is a
   * QMUIRadiusImageView. Each layout defines its own element, so code written for one binding
   * cannot assume the other's type.
   */
  @NonNull
  public final ImageView newPicImg;

  @NonNull
  public final TextView newTitleTv;

  @NonNull
  public final TextView newTypeTv;

  /**
   * Private; bind creates instances only after every lookup returns a view.
   */
  private HomeNewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newPicImg,
      @NonNull TextView newTitleTv, @NonNull TextView newTypeTv) {
    this.rootView = rootView;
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
  public static HomeNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout params from the XML are applied only once a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and addView below
    // attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_pic_img;
      ImageView newPicImg = ViewBindings.findChildViewById(rootView, id);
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

      // Casts to RelativeLayout, not LinearLayout. This layout's root element must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new HomeNewItemBinding((RelativeLayout) rootView, newPicImg, newTitleTv, newTypeTv);
    }
    // The failing ID, one of new_pic_img, new_title_tv or new_type_tv, is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
