/*
 * Binds the activity_select_time_reserve layout, whose root is a FrameLayout, to fourteen typed
 * fields. These are four PersianButtons, four PersianTextView labels, the LinearLayouts main and
 * reservationSummaryColumns, three PersianSpinners and a FrameLayout named startTimeContainer.
 * inflate builds the tree and passes its root to bind. bind finds every field by id as a
 * descendant of the root, checking them in declaration order. It throws with the first absent id's
 * resource name. Unlike ActivitySelectTimeBinding, main here is looked up by id rather than taken
 * from the root.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianSpinner;
import com.belbedor.app.persian.PersianTextView;

public final class ActivitySelectTimeReserveBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; it is a different view from startTimeContainer even
   * though both are FrameLayouts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersianButton btnCheck;

  @NonNull
  public final PersianButton btnCustom;

  @NonNull
  public final PersianButton btnNow;

  @NonNull
  public final PersianButton btnTomorrow;

  @NonNull
  public final PersianTextView lblReservationDate;

  @NonNull
  public final PersianTextView lblReservationDuration;

  @NonNull
  public final PersianTextView lblReservationZone;

  @NonNull
  public final PersianTextView lblSelectedDate;

  /**
   * A descendant found by id in bind, so it is not the same object as getRoot(), which is a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout reservationSummaryColumns;

  @NonNull
  public final PersianSpinner spinnerHours;

  @NonNull
  public final PersianSpinner spinnerStartTime;

  @NonNull
  public final PersianSpinner spinnerZones;

  /**
   * Found by id below the root; the lookup never matches the root itself, even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout startTimeContainer;

  private ActivitySelectTimeReserveBinding(@NonNull FrameLayout rootView,
      @NonNull PersianButton btnCheck, @NonNull PersianButton btnCustom,
      @NonNull PersianButton btnNow, @NonNull PersianButton btnTomorrow,
      @NonNull PersianTextView lblReservationDate, @NonNull PersianTextView lblReservationDuration,
      @NonNull PersianTextView lblReservationZone, @NonNull PersianTextView lblSelectedDate,
      @NonNull LinearLayout main, @NonNull LinearLayout reservationSummaryColumns,
      @NonNull PersianSpinner spinnerHours, @NonNull PersianSpinner spinnerStartTime,
      @NonNull PersianSpinner spinnerZones, @NonNull FrameLayout startTimeContainer) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnCustom = btnCustom;
    this.btnNow = btnNow;
    this.btnTomorrow = btnTomorrow;
    this.lblReservationDate = lblReservationDate;
    this.lblReservationDuration = lblReservationDuration;
    this.lblReservationZone = lblReservationZone;
    this.lblSelectedDate = lblSelectedDate;
    this.main = main;
    this.reservationSummaryColumns = reservationSummaryColumns;
    this.spinnerHours = spinnerHours;
    this.spinnerStartTime = spinnerStartTime;
    this.spinnerZones = spinnerZones;
    this.startTimeContainer = startTimeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params, so the caller
    // adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here and done at most once below; the parent, when present, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_select_time_reserve, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException, so a parent
      // is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeReserveBinding bind(@NonNull View rootView) {
    // Set before every lookup so it still holds the failing id when control breaks out. For
    // example, with the four buttons and four labels present but main absent, id is R.id.main. The
    // error names main, and reservationSummaryColumns onward are not checked.
    int id;
    missingId: {
      id = R.id.btnCheck;
      PersianButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      PersianButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnNow;
      PersianButton btnNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.btnTomorrow;
      PersianButton btnTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrow == null) {
        break missingId;
      }

      id = R.id.lblReservationDate;
      PersianTextView lblReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (lblReservationDate == null) {
        break missingId;
      }

      id = R.id.lblReservationDuration;
      PersianTextView lblReservationDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblReservationDuration == null) {
        break missingId;
      }

      id = R.id.lblReservationZone;
      PersianTextView lblReservationZone = ViewBindings.findChildViewById(rootView, id);
      if (lblReservationZone == null) {
        break missingId;
      }

      id = R.id.lblSelectedDate;
      PersianTextView lblSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectedDate == null) {
        break missingId;
      }

      id = R.id.main;
      // findChildViewById searches only the root's descendants, so an id placed on the root
      // element itself would not be found and bind would throw here.
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.reservationSummaryColumns;
      LinearLayout reservationSummaryColumns = ViewBindings.findChildViewById(rootView, id);
      if (reservationSummaryColumns == null) {
        break missingId;
      }

      id = R.id.spinnerHours;
      PersianSpinner spinnerHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHours == null) {
        break missingId;
      }

      id = R.id.spinnerStartTime;
      PersianSpinner spinnerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStartTime == null) {
        break missingId;
      }

      id = R.id.spinnerZones;
      PersianSpinner spinnerZones = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZones == null) {
        break missingId;
      }

      id = R.id.startTimeContainer;
      FrameLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new ActivitySelectTimeReserveBinding((FrameLayout) rootView, btnCheck, btnCustom,
          btnNow, btnTomorrow, lblReservationDate, lblReservationDuration, lblReservationZone,
          lblSelectedDate, main, reservationSummaryColumns, spinnerHours, spinnerStartTime,
          spinnerZones, startTimeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
