/*
 * Holds typed references to the views of the game item info screen: a rounded image, title and
 * time texts, four shadowed item rows with their notice and status texts, a running label and the
 * top bar. Either inflate overload inflates the layout and passes its root to bind, which can also
 * wrap a tree built elsewhere. bind resolves twenty-one children by id in a fixed order and
 * throws, naming the first one that is absent. rootLayout is not looked up but is the root itself,
 * so it and getRoot return the same object.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityGameItemInfoBinding implements ViewBinding {
  /**
   * The tree's root. The same object is also stored in the public rootLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyPersionTv;

  /**
   * These four rows use the custom ShadowLinearLayout type. The layout must declare them with that
   * class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShadowLinearLayout gameApplyItem1;

  @NonNull
  public final ShadowLinearLayout gameApplyItem2;

  @NonNull
  public final ShadowLinearLayout gameApplyItem3;

  @NonNull
  public final ShadowLinearLayout gameApplyItem4;

  @NonNull
  public final TextView gameItem1TitleTv;

  @NonNull
  public final TextView gameItem2TimeTv;

  @NonNull
  public final TextView gameItem2TitleTv;

  @NonNull
  public final TextView gameItem3TimeTv;

  @NonNull
  public final TextView gameItem3TitleTv;

  /**
   * Rounded image view from the QMUI library, bound through the game_item_img id.
   */
  @NonNull
  public final QMUIRadiusImageView gameItemImg;

  @NonNull
  public final TextView gameItemTimeTv;

  @NonNull
  public final TextView gameItemTitleTv;

  @NonNull
  public final TextView item1NoticTv;

  @NonNull
  public final TextView item2NoticTv;

  @NonNull
  public final TextView item2StatusTv;

  @NonNull
  public final TextView item3NoticTv;

  @NonNull
  public final TextView item4NoticTv;

  @NonNull
  public final TextView item4StatusTv;

  /**
   * Not found by id. bind assigns the root itself here, so this is the object getRoot returns, and
   * changing properties through either reference changes both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView runningTv;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * The order of these twenty-three arguments must match the call in bind exactly. Many share the
   * TextView type, so a swapped pair would still compile and bind views to the wrong fields
   * without any error.
   */
  private ActivityGameItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyPersionTv, @NonNull ShadowLinearLayout gameApplyItem1,
      @NonNull ShadowLinearLayout gameApplyItem2, @NonNull ShadowLinearLayout gameApplyItem3,
      @NonNull ShadowLinearLayout gameApplyItem4, @NonNull TextView gameItem1TitleTv,
      @NonNull TextView gameItem2TimeTv, @NonNull TextView gameItem2TitleTv,
      @NonNull TextView gameItem3TimeTv, @NonNull TextView gameItem3TitleTv,
      @NonNull QMUIRadiusImageView gameItemImg, @NonNull TextView gameItemTimeTv,
      @NonNull TextView gameItemTitleTv, @NonNull TextView item1NoticTv,
      @NonNull TextView item2NoticTv, @NonNull TextView item2StatusTv,
      @NonNull TextView item3NoticTv, @NonNull TextView item4NoticTv,
      @NonNull TextView item4StatusTv, @NonNull LinearLayout rootLayout,
      @NonNull TextView runningTv, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.applyPersionTv = applyPersionTv;
    this.gameApplyItem1 = gameApplyItem1;
    this.gameApplyItem2 = gameApplyItem2;
    this.gameApplyItem3 = gameApplyItem3;
    this.gameApplyItem4 = gameApplyItem4;
    this.gameItem1TitleTv = gameItem1TitleTv;
    this.gameItem2TimeTv = gameItem2TimeTv;
    this.gameItem2TitleTv = gameItem2TitleTv;
    this.gameItem3TimeTv = gameItem3TimeTv;
    this.gameItem3TitleTv = gameItem3TitleTv;
    this.gameItemImg = gameItemImg;
    this.gameItemTimeTv = gameItemTimeTv;
    this.gameItemTitleTv = gameItemTitleTv;
    this.item1NoticTv = item1NoticTv;
    this.item2NoticTv = item2NoticTv;
    this.item2StatusTv = item2StatusTv;
    this.item3NoticTv = item3NoticTv;
    this.item4NoticTv = item4NoticTv;
    this.item4StatusTv = item4StatusTv;
    this.rootLayout = rootLayout;
    this.runningTv = runningTv;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attachToRoot is false. Attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_game_item_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameItemInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups start here and run in the order listed, and the first absent view stops the chain.
      // If game_apply_item3 and running_tv were both missing, the break would fire with id set to
      // game_apply_item3, and running_tv would never be checked.
      id = R.id.apply_persion_tv;
      TextView applyPersionTv = ViewBindings.findChildViewById(rootView, id);
      if (applyPersionTv == null) {
        break missingId;
      }

      id = R.id.game_apply_item1;
      ShadowLinearLayout gameApplyItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameApplyItem1 == null) {
        break missingId;
      }

      id = R.id.game_apply_item2;
      ShadowLinearLayout gameApplyItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gameApplyItem2 == null) {
        break missingId;
      }

      id = R.id.game_apply_item3;
      ShadowLinearLayout gameApplyItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gameApplyItem3 == null) {
        break missingId;
      }

      id = R.id.game_apply_item4;
      ShadowLinearLayout gameApplyItem4 = ViewBindings.findChildViewById(rootView, id);
      if (gameApplyItem4 == null) {
        break missingId;
      }

      id = R.id.game_item1_title_tv;
      TextView gameItem1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1TitleTv == null) {
        break missingId;
      }

      id = R.id.game_item2_time_tv;
      TextView gameItem2TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2TimeTv == null) {
        break missingId;
      }

      id = R.id.game_item2_title_tv;
      TextView gameItem2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2TitleTv == null) {
        break missingId;
      }

      id = R.id.game_item3_time_tv;
      TextView gameItem3TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItem3TimeTv == null) {
        break missingId;
      }

      id = R.id.game_item3_title_tv;
      TextView gameItem3TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItem3TitleTv == null) {
        break missingId;
      }

      id = R.id.game_item_img;
      // The variable's declared type drives the cast inside findChildViewById, so a view of a
      // different class under this id fails here rather than later in use.
      QMUIRadiusImageView gameItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gameItemImg == null) {
        break missingId;
      }

      id = R.id.game_item_time_tv;
      TextView gameItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItemTimeTv == null) {
        break missingId;
      }

      id = R.id.game_item_title_tv;
      TextView gameItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItemTitleTv == null) {
        break missingId;
      }

      id = R.id.item1_notic_tv;
      TextView item1NoticTv = ViewBindings.findChildViewById(rootView, id);
      if (item1NoticTv == null) {
        break missingId;
      }

      id = R.id.item2_notic_tv;
      TextView item2NoticTv = ViewBindings.findChildViewById(rootView, id);
      if (item2NoticTv == null) {
        break missingId;
      }

      id = R.id.item2_status_tv;
      TextView item2StatusTv = ViewBindings.findChildViewById(rootView, id);
      if (item2StatusTv == null) {
        break missingId;
      }

      id = R.id.item3_notic_tv;
      TextView item3NoticTv = ViewBindings.findChildViewById(rootView, id);
      if (item3NoticTv == null) {
        break missingId;
      }

      id = R.id.item4_notic_tv;
      TextView item4NoticTv = ViewBindings.findChildViewById(rootView, id);
      if (item4NoticTv == null) {
        break missingId;
      }

      id = R.id.item4_status_tv;
      TextView item4StatusTv = ViewBindings.findChildViewById(rootView, id);
      if (item4StatusTv == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root cannot be found by its own
      // id and is taken directly. id still holds item4_status_tv at this point, but no break
      // follows this step, so that value never reaches the error message. A root that is not a
      // LinearLayout throws here, before running_tv and topbar are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.running_tv;
      TextView runningTv = ViewBindings.findChildViewById(rootView, id);
      if (runningTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // rootView is passed twice: once cast as the private root and once as rootLayout.
      return new ActivityGameItemInfoBinding((LinearLayout) rootView, applyPersionTv,
          gameApplyItem1, gameApplyItem2, gameApplyItem3, gameApplyItem4, gameItem1TitleTv,
          gameItem2TimeTv, gameItem2TitleTv, gameItem3TimeTv, gameItem3TitleTv, gameItemImg,
          gameItemTimeTv, gameItemTitleTv, item1NoticTv, item2NoticTv, item2StatusTv, item3NoticTv,
          item4NoticTv, item4StatusTv, rootLayout, runningTv, topbar);
    }
    // Builds the message from the id that was being checked when the chain broke, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
