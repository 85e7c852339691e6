/*
 * Binds the home_header_layout layout: a LinearLayout root holding two RelativeLayouts, a
 * CycleViewPager, two ImageViews and a TextView. inflate builds the tree and hands it to bind.
 * bind finds the six children in a fixed order and passes them to the private constructor. The
 * first missing child ends the binding with an exception that names its resource name.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.widget.CycleViewPager;

public final class HomeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerInfoLayout and headerLayout are both RelativeLayouts, told apart only by their IDs,
   * header_info_layout and header_layout.
   */
  @NonNull
  public final RelativeLayout headerInfoLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The project's CycleViewPager. The binding only holds the reference; setting an adapter or
   * starting any cycling is left to the caller.
   */
  @NonNull
  public final CycleViewPager headerVp;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView olympicTv;

  @NonNull
  public final ImageView rightImg;

  /**
   * Private; reached only from bind, after all six lookups have returned non-null views.
   */
  private HomeHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerInfoLayout, @NonNull RelativeLayout headerLayout,
      @NonNull CycleViewPager headerVp, @NonNull ImageView leftImg, @NonNull TextView olympicTv,
      @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.headerInfoLayout = headerInfoLayout;
    this.headerLayout = headerLayout;
    this.headerVp = headerVp;
    this.leftImg = leftImg;
    this.olympicTv = olympicTv;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand only if asked. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, with id left at the ID that
    // was not found.
    missingId: {
      id = R.id.header_info_layout;
      RelativeLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_vp;
      // The element with ID header_vp must be a CycleViewPager or a subclass, or this typed
      // assignment throws ClassCastException.
      CycleViewPager headerVp = ViewBindings.findChildViewById(rootView, id);
      if (headerVp == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.olympic_tv;
      TextView olympicTv = ViewBindings.findChildViewById(rootView, id);
      if (olympicTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all children are found, so a root of the wrong type is
      // reported as ClassCastException rather than a missing ID.
      return new HomeHeaderLayoutBinding((LinearLayout) rootView, headerInfoLayout, headerLayout,
          headerVp, leftImg, olympicTv, rightImg);
    }
    // Builds the exception message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
