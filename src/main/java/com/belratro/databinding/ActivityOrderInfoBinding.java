/*
 * Holds direct, final references to the views of the activity_order_info layout, looked up once so
 * callers never search the view tree again. Either inflate overload builds the layout and hands
 * the root to bind. bind looks up each required id below that root in a fixed order, stops at the
 * first one it cannot find, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so an existing instance never has a null field.
 * After that the object only hands out the stored views, with getRoot returning the RelativeLayout
 * at the top.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. The fields, constructor
   * parameters, assignments, bind lookups and the constructor call in bind all follow the same
   * alphabetical order. A new view has to be added at the matching spot in every one of them.
   */
  @NonNull
  public final TextView addUserTv;

  @NonNull
  public final CheckBox aliCb;

  @NonNull
  public final LinearLayout aliLayout;

  @NonNull
  public final CheckBox balanceCb;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceTv;

  /**
   * Not the same as balanceLayout: it is looked up under balances_layout rather than
   * balance_layout, and it is a ShadowLinearLayout rather than a plain LinearLayout.
   */
  @NonNull
  public final ShadowLinearLayout balancesLayout;

  @NonNull
  public final EditText cancelEdt;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ShadowLinearLayout cancelRequestLayout;

  @NonNull
  public final TextView cancelTimeTv;

  @NonNull
  public final LinearLayout cancelTypeLayout;

  @NonNull
  public final TextView cancelTypeTv;

  @NonNull
  public final TextView carInfoTv;

  @NonNull
  public final RecyclerView carRs;

  @NonNull
  public final CheckBox checkboxNotic;

  @NonNull
  public final ShadowLinearLayout costLayout;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView inTimeTv;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final ShadowLinearLayout itemCarLayout;

  @NonNull
  public final ShadowLinearLayout itemPersonLayout;

  @NonNull
  public final ShadowLinearLayout itemUserLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final ShadowLinearLayout orderLayout;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final ShadowLinearLayout payLayout;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final RecyclerView personRs;

  @NonNull
  public final Button resBtn;

  @NonNull
  public final TextView resNameTv;

  @NonNull
  public final TextView resTimeTv;

  @NonNull
  public final QMUISpanTouchFixTextView selectNoticeTv;

  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final ShadowLinearLayout timeLayout;

  /**
   * Found only within this binding's own root, so the same topbar id used in other layouts does
   * not clash with this lookup.
   */
  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final CheckBox unionCb;

  @NonNull
  public final ShadowLinearLayout venueLayout;

  @NonNull
  public final TextView venueTv;

  @NonNull
  public final CheckBox wechatCb;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * Only bind calls this, and only after all 43 lookups returned a view, which is why every
   * parameter can be NonNull. Arguments are matched by position, and many share a type. Swapping
   * costTv and inTimeTv, for example, still compiles but wires each field to the other view.
   */
  private ActivityOrderInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView addUserTv,
      @NonNull CheckBox aliCb, @NonNull LinearLayout aliLayout, @NonNull CheckBox balanceCb,
      @NonNull LinearLayout balanceLayout, @NonNull TextView balanceTv,
      @NonNull ShadowLinearLayout balancesLayout, @NonNull EditText cancelEdt,
      @NonNull LinearLayout cancelLayout, @NonNull ShadowLinearLayout cancelRequestLayout,
      @NonNull TextView cancelTimeTv, @NonNull LinearLayout cancelTypeLayout,
      @NonNull TextView cancelTypeTv, @NonNull TextView carInfoTv, @NonNull RecyclerView carRs,
      @NonNull CheckBox checkboxNotic, @NonNull ShadowLinearLayout costLayout,
      @NonNull TextView costTv, @NonNull TextView inTimeTv, @NonNull LinearLayout invoiceLayout,
      @NonNull ShadowLinearLayout itemCarLayout, @NonNull ShadowLinearLayout itemPersonLayout,
      @NonNull ShadowLinearLayout itemUserLayout, @NonNull LinearLayout noticeLayout,
      @NonNull ShadowLinearLayout orderLayout, @NonNull TextView orderNumberTv,
      @NonNull TextView orderTimeTv, @NonNull ShadowLinearLayout payLayout,
      @NonNull LinearLayout payTypeLayout, @NonNull TextView payTypeTv,
      @NonNull RecyclerView personRs, @NonNull Button resBtn, @NonNull TextView resNameTv,
      @NonNull TextView resTimeTv, @NonNull QMUISpanTouchFixTextView selectNoticeTv,
      @NonNull RecyclerView siteList, @NonNull ShadowLinearLayout timeLayout,
      @NonNull QMUITopBar topbar, @NonNull CheckBox unionCb,
      @NonNull ShadowLinearLayout venueLayout, @NonNull TextView venueTv,
      @NonNull CheckBox wechatCb, @NonNull LinearLayout wechatLayout) {
    this.rootView = rootView;
    this.addUserTv = addUserTv;
    this.aliCb = aliCb;
    this.aliLayout = aliLayout;
    this.balanceCb = balanceCb;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.balancesLayout = balancesLayout;
    this.cancelEdt = cancelEdt;
    this.cancelLayout = cancelLayout;
    this.cancelRequestLayout = cancelRequestLayout;
    this.cancelTimeTv = cancelTimeTv;
    this.cancelTypeLayout = cancelTypeLayout;
    this.cancelTypeTv = cancelTypeTv;
    this.carInfoTv = carInfoTv;
    this.carRs = carRs;
    this.checkboxNotic = checkboxNotic;
    this.costLayout = costLayout;
    this.costTv = costTv;
    this.inTimeTv = inTimeTv;
    this.invoiceLayout = invoiceLayout;
    this.itemCarLayout = itemCarLayout;
    this.itemPersonLayout = itemPersonLayout;
    this.itemUserLayout = itemUserLayout;
    this.noticeLayout = noticeLayout;
    this.orderLayout = orderLayout;
    this.orderNumberTv = orderNumberTv;
    this.orderTimeTv = orderTimeTv;
    this.payLayout = payLayout;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTv = payTypeTv;
    this.personRs = personRs;
    this.resBtn = resBtn;
    this.resNameTv = resNameTv;
    this.resTimeTv = resTimeTv;
    this.selectNoticeTv = selectNoticeTv;
    this.siteList = siteList;
    this.timeLayout = timeLayout;
    this.topbar = topbar;
    this.unionCb = unionCb;
    this.venueLayout = venueLayout;
    this.venueTv = venueTv;
    this.wechatCb = wechatCb;
    this.wechatLayout = wechatLayout;
  }

  /**
   * Returns the stored root itself on every call. The RelativeLayout return type narrows the View
   * declared by ViewBinding, so callers can skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes until some container adds the view.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build the root's LayoutParams from its layout_ attributes.
   * Attaching happens only if attachToParent is true.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated view, and bind would then run against the parent.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every required id, whether it came from inflate or
   * from elsewhere. It either returns a fully populated binding or throws.
   */
  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message below reads.
    int id;
    // Any failed lookup breaks out of this block and skips the return, landing on the throw. When
    // every lookup succeeds, the return inside the block means the throw is never reached.
    missingId: {
      // The lookup order decides which id is reported. If both cancel_edt and wechat_layout are
      // missing, the break at cancel_edt happens first and only that name appears in the
      // exception.
      id = R.id.add_user_tv;
      // A null result means no view with this id exists under rootView. The generic return is cast
      // at this assignment, so a view of another class under this id throws ClassCastException
      // here instead of yielding null.
      TextView addUserTv = ViewBindings.findChildViewById(rootView, id);
      if (addUserTv == null) {
        break missingId;
      }

      id = R.id.ali_cb;
      CheckBox aliCb = ViewBindings.findChildViewById(rootView, id);
      if (aliCb == null) {
        break missingId;
      }

      id = R.id.ali_layout;
      LinearLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.balance_cb;
      CheckBox balanceCb = ViewBindings.findChildViewById(rootView, id);
      if (balanceCb == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.balances_layout;
      ShadowLinearLayout balancesLayout = ViewBindings.findChildViewById(rootView, id);
      if (balancesLayout == null) {
        break missingId;
      }

      id = R.id.cancel_edt;
      EditText cancelEdt = ViewBindings.findChildViewById(rootView, id);
      if (cancelEdt == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_request_layout;
      ShadowLinearLayout cancelRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestLayout == null) {
        break missingId;
      }

      id = R.id.cancel_time_tv;
      TextView cancelTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTimeTv == null) {
        break missingId;
      }

      id = R.id.cancel_type_layout;
      LinearLayout cancelTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelTypeLayout == null) {
        break missingId;
      }

      id = R.id.cancel_type_tv;
      TextView cancelTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTypeTv == null) {
        break missingId;
      }

      id = R.id.car_info_tv;
      TextView carInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoTv == null) {
        break missingId;
      }

      id = R.id.car_rs;
      RecyclerView carRs = ViewBindings.findChildViewById(rootView, id);
      if (carRs == null) {
        break missingId;
      }

      id = R.id.checkbox_notic;
      CheckBox checkboxNotic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotic == null) {
        break missingId;
      }

      id = R.id.cost_layout;
      ShadowLinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.in_time_tv;
      TextView inTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (inTimeTv == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.item_car_layout;
      ShadowLinearLayout itemCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCarLayout == null) {
        break missingId;
      }

      id = R.id.item_person_layout;
      ShadowLinearLayout itemPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonLayout == null) {
        break missingId;
      }

      id = R.id.item_user_layout;
      ShadowLinearLayout itemUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ShadowLinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.order_time_tv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      ShadowLinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_type_layout;
      LinearLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.pay_type_tv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.person_rs;
      RecyclerView personRs = ViewBindings.findChildViewById(rootView, id);
      if (personRs == null) {
        break missingId;
      }

      id = R.id.res_btn;
      Button resBtn = ViewBindings.findChildViewById(rootView, id);
      if (resBtn == null) {
        break missingId;
      }

      id = R.id.res_name_tv;
      TextView resNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resNameTv == null) {
        break missingId;
      }

      id = R.id.res_time_tv;
      TextView resTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (resTimeTv == null) {
        break missingId;
      }

      id = R.id.select_notice_tv;
      QMUISpanTouchFixTextView selectNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNoticeTv == null) {
        break missingId;
      }

      id = R.id.site_list;
      RecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ShadowLinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.union_cb;
      CheckBox unionCb = ViewBindings.findChildViewById(rootView, id);
      if (unionCb == null) {
        break missingId;
      }

      id = R.id.venue_layout;
      ShadowLinearLayout venueLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venue_tv;
      TextView venueTv = ViewBindings.findChildViewById(rootView, id);
      if (venueTv == null) {
        break missingId;
      }

      id = R.id.wechat_cb;
      CheckBox wechatCb = ViewBindings.findChildViewById(rootView, id);
      if (wechatCb == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a RelativeLayout, even when every child was found. Arguments must stay in
      // constructor order.
      return new ActivityOrderInfoBinding((RelativeLayout) rootView, addUserTv, aliCb, aliLayout,
          balanceCb, balanceLayout, balanceTv, balancesLayout, cancelEdt, cancelLayout,
          cancelRequestLayout, cancelTimeTv, cancelTypeLayout, cancelTypeTv, carInfoTv, carRs,
          checkboxNotic, costLayout, costTv, inTimeTv, invoiceLayout, itemCarLayout,
          itemPersonLayout, itemUserLayout, noticeLayout, orderLayout, orderNumberTv, orderTimeTv,
          payLayout, payTypeLayout, payTypeTv, personRs, resBtn, resNameTv, resTimeTv,
          selectNoticeTv, siteList, timeLayout, topbar, unionCb, venueLayout, venueTv, wechatCb,
          wechatLayout);
    }
    // id still holds the first id that failed. For example, if add_user_tv is found but ali_cb is
    // not, getResourceName returns a package-qualified name ending in id/ali_cb.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws an unchecked exception rather than returning null, so callers never
    // receive a partly bound object and need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
