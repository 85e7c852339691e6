/*
 * Binds the header_icon_layout layout, a LinearLayout root with an ImageView and a TextView.
 * inflate creates the tree and passes it to bind. bind looks up both children and either returns
 * the binding or throws, naming the first ID it could not find.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class HeaderIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView headerTvName;

  /**
   * Private, so bind is the only way to get an instance, and every reference it receives has
   * already passed bind's null checks.
   */
  private HeaderIconLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImg,
      @NonNull TextView headerTvName) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.headerTvName = headerTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no layout params from the XML until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only shapes the layout params, and
    // addView below does the attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.header_tv_name;
      TextView headerTvName = ViewBindings.findChildViewById(rootView, id);
      if (headerTvName == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new HeaderIconLayoutBinding((LinearLayout) rootView, headerImg, headerTvName);
    }
    // id still holds the ID that failed, header_img or header_tv_name, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
