/*
 * Binds the activity_pay layout: a LinearLayout root with a ViewPager, a tab segment and a top
 * bar. bind looks these up in that order and throws naming the first one missing. Otherwise it
 * returns a binding whose fields are all non-null and never change.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final QMUITabSegment tabsegment;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull QMUITabSegment tabsegment,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabsegment = tabsegment;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root rather than the
    // parent passed in.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // If contentViewPager is found but tabsegment is not, id still holds R.id.tabsegment when the
    // break lands on the throw, so that name is reported.
    missingId: {
      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.tabsegment;
      QMUITabSegment tabsegment = ViewBindings.findChildViewById(rootView, id);
      if (tabsegment == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ActivityPayBinding((LinearLayout) rootView, contentViewPager, tabsegment, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
