/*
 * Binds the activity_select_time layout, rooted at a LinearLayout, to typed fields. These are a
 * PersianButton, the LinearLayouts btnAddHour and btnMinHour, four PersianTextViewBold labels, and
 * main. inflate produces the tree and bind fills the fields. bind searches for each child id in
 * order and throws on the first one absent. main is not searched for: bind reuses the root, so
 * main and getRoot() are the same object.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianTextViewBold;

public final class ActivitySelectTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnAction;

  /**
   * Typed as a LinearLayout, not a Button; the lookup in bind fails with ClassCastException if the
   * view with this id is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnAddHour;

  @NonNull
  public final LinearLayout btnMinHour;

  @NonNull
  public final PersianTextViewBold lblEndTime;

  @NonNull
  public final PersianTextViewBold lblHourCount;

  @NonNull
  public final PersianTextViewBold lblStartTime;

  @NonNull
  public final PersianTextViewBold lblTotalPrice;

  /**
   * Always the root view itself, set from rootView in bind, never a child found by id.
   */
  @NonNull
  public final LinearLayout main;

  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnAction, @NonNull LinearLayout btnAddHour,
      @NonNull LinearLayout btnMinHour, @NonNull PersianTextViewBold lblEndTime,
      @NonNull PersianTextViewBold lblHourCount, @NonNull PersianTextViewBold lblStartTime,
      @NonNull PersianTextViewBold lblTotalPrice, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnAddHour = btnAddHour;
    this.btnMinHour = btnMinHour;
    this.lblEndTime = lblEndTime;
    this.lblHourCount = lblHourCount;
    this.lblStartTime = lblStartTime;
    this.lblTotalPrice = lblTotalPrice;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, leaving the parent only to supply layout params;
    // attaching happens once, in the next step.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names it. Example: with btnAction,
    // btnAddHour and btnMinHour present but lblEndTime absent, id is R.id.lblEndTime and the three
    // later labels are skipped.
    int id;
    missingId: {
      id = R.id.btnAction;
      PersianButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAddHour;
      LinearLayout btnAddHour = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHour == null) {
        break missingId;
      }

      id = R.id.btnMinHour;
      LinearLayout btnMinHour = ViewBindings.findChildViewById(rootView, id);
      if (btnMinHour == null) {
        break missingId;
      }

      id = R.id.lblEndTime;
      PersianTextViewBold lblEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lblEndTime == null) {
        break missingId;
      }

      id = R.id.lblHourCount;
      PersianTextViewBold lblHourCount = ViewBindings.findChildViewById(rootView, id);
      if (lblHourCount == null) {
        break missingId;
      }

      id = R.id.lblStartTime;
      PersianTextViewBold lblStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lblStartTime == null) {
        break missingId;
      }

      id = R.id.lblTotalPrice;
      PersianTextViewBold lblTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPrice == null) {
        break missingId;
      }

      // The root's own id is not looked up, because findChildViewById searches only below the
      // root; the cast throws ClassCastException if the top element is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivitySelectTimeBinding((LinearLayout) rootView, btnAction, btnAddHour,
          btnMinHour, lblEndTime, lblHourCount, lblStartTime, lblTotalPrice, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
