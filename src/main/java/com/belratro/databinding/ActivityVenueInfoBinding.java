/*
 * Gives typed access to the views of the activity_venue_info layout, whose root is a
 * RelativeLayout: an image, a checkbox, a ViewPager, a LinearLayout, a QMUI tab segment, a top bar
 * and four text views. The inflate overloads build that layout and hand the root to bind, which
 * resolves ten children by id in a fixed order and constructs the binding only when none is
 * missing. The root is cast to RelativeLayout at construction, so bind accepts any view but
 * succeeds only for that root type.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class ActivityVenueInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressImg;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView sumPriceTv;

  @NonNull
  public final LinearLayout tabTitle;

  @NonNull
  public final QMUITabSegment tabsegment;

  @NonNull
  public final TextView titleTabTv;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityVenueInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressImg, @NonNull AppCompatCheckBox checkbox,
      @NonNull ViewPager contentViewPager, @NonNull TextView nextBtn, @NonNull TextView priceTitle,
      @NonNull TextView sumPriceTv, @NonNull LinearLayout tabTitle,
      @NonNull QMUITabSegment tabsegment, @NonNull TextView titleTabTv,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addressImg = addressImg;
    this.checkbox = checkbox;
    this.contentViewPager = contentViewPager;
    this.nextBtn = nextBtn;
    this.priceTitle = priceTitle;
    this.sumPriceTv = sumPriceTv;
    this.tabTitle = tabTitle;
    this.tabsegment = tabsegment;
    this.titleTabTv = titleTabTv;
    this.topbar = topbar;
  }

  /**
   * Covariant return: callers get the RelativeLayout root without casting from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only contributes layout params, and the flag
    // below decides whether to add the root.
    View root = inflater.inflate(R.layout.activity_venue_info, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVenueInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups in fixed order; the first null wins, so a layout missing both checkbox and
    // topbar is reported as missing checkbox.
    missingId: {
      id = R.id.address_img;
      ImageView addressImg = ViewBindings.findChildViewById(rootView, id);
      if (addressImg == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.sum_price_tv;
      TextView sumPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceTv == null) {
        break missingId;
      }

      id = R.id.tab_title;
      LinearLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tabsegment;
      QMUITabSegment tabsegment = ViewBindings.findChildViewById(rootView, id);
      if (tabsegment == null) {
        break missingId;
      }

      id = R.id.title_tab_tv;
      TextView titleTabTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTabTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityVenueInfoBinding((RelativeLayout) rootView, addressImg, checkbox,
          contentViewPager, nextBtn, priceTitle, sumPriceTv, tabTitle, tabsegment, titleTabTv,
          topbar);
    }
    // id names the failed lookup because it is assigned just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
