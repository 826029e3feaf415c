/*
 * Binds the activity_reservation layout, whose root is a ScrollView, to twelve typed fields. These
 * are a PersianButton, a LinearLayout named charityPart, six PersianTextView labels, two
 * PersianSpinners and two PersianEditTexts. inflate creates the view tree and hands its root to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind checks each required
 * id in the order the fields are declared. It returns only when all twelve are present and
 * otherwise throws for the first one missing.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianEditText;
import com.belbedor.app.persian.PersianSpinner;
import com.belbedor.app.persian.PersianTextView;

public final class ActivityReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a ScrollView; the constructor is private, so the only way to fill
   * it is through bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PersianButton btnPayByMobile;

  /**
   * Held as the container view itself; only the views whose ids bind looks up become fields, so
   * other children of this group have no field here.
   */
  @NonNull
  public final LinearLayout charityPart;

  @NonNull
  public final PersianTextView lblBasePrice;

  @NonNull
  public final PersianTextView lblCharityPrice;

  @NonNull
  public final PersianTextView lblEndReservation;

  @NonNull
  public final PersianTextView lblFinalPrice;

  @NonNull
  public final PersianTextView lblStartReservation;

  @NonNull
  public final PersianTextView lblTotalHours;

  @NonNull
  public final PersianSpinner spinnerHours;

  @NonNull
  public final PersianSpinner spinnerRooms;

  @NonNull
  public final PersianEditText txtDate;

  @NonNull
  public final PersianEditText txtStartTime;

  private ActivityReservationBinding(@NonNull ScrollView rootView,
      @NonNull PersianButton btnPayByMobile, @NonNull LinearLayout charityPart,
      @NonNull PersianTextView lblBasePrice, @NonNull PersianTextView lblCharityPrice,
      @NonNull PersianTextView lblEndReservation, @NonNull PersianTextView lblFinalPrice,
      @NonNull PersianTextView lblStartReservation, @NonNull PersianTextView lblTotalHours,
      @NonNull PersianSpinner spinnerHours, @NonNull PersianSpinner spinnerRooms,
      @NonNull PersianEditText txtDate, @NonNull PersianEditText txtStartTime) {
    this.rootView = rootView;
    this.btnPayByMobile = btnPayByMobile;
    this.charityPart = charityPart;
    this.lblBasePrice = lblBasePrice;
    this.lblCharityPrice = lblCharityPrice;
    this.lblEndReservation = lblEndReservation;
    this.lblFinalPrice = lblFinalPrice;
    this.lblStartReservation = lblStartReservation;
    this.lblTotalHours = lblTotalHours;
    this.spinnerHours = spinnerHours;
    this.spinnerRooms = spinnerRooms;
    this.txtDate = txtDate;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root carries no container layout params until the
    // caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that the optional addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException, so
      // callers that attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after any break it names the view that was absent.
    // For instance, if lblFinalPrice is missing, id is R.id.lblFinalPrice and lblStartReservation
    // through txtStartTime are never looked up.
    int id;
    missingId: {
      id = R.id.btnPayByMobile;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but of another class fails here with ClassCastException, not with the missing-view error.
      PersianButton btnPayByMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnPayByMobile == null) {
        break missingId;
      }

      id = R.id.charityPart;
      LinearLayout charityPart = ViewBindings.findChildViewById(rootView, id);
      if (charityPart == null) {
        break missingId;
      }

      id = R.id.lblBasePrice;
      PersianTextView lblBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (lblBasePrice == null) {
        break missingId;
      }

      id = R.id.lblCharityPrice;
      PersianTextView lblCharityPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblCharityPrice == null) {
        break missingId;
      }

      id = R.id.lblEndReservation;
      PersianTextView lblEndReservation = ViewBindings.findChildViewById(rootView, id);
      if (lblEndReservation == null) {
        break missingId;
      }

      id = R.id.lblFinalPrice;
      PersianTextView lblFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblFinalPrice == null) {
        break missingId;
      }

      id = R.id.lblStartReservation;
      PersianTextView lblStartReservation = ViewBindings.findChildViewById(rootView, id);
      if (lblStartReservation == null) {
        break missingId;
      }

      id = R.id.lblTotalHours;
      PersianTextView lblTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalHours == null) {
        break missingId;
      }

      id = R.id.spinnerHours;
      PersianSpinner spinnerHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHours == null) {
        break missingId;
      }

      id = R.id.spinnerRooms;
      PersianSpinner spinnerRooms = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRooms == null) {
        break missingId;
      }

      id = R.id.txtDate;
      PersianEditText txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      PersianEditText txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a layout whose top element is not
      // a ScrollView throws ClassCastException here.
      return new ActivityReservationBinding((ScrollView) rootView, btnPayByMobile, charityPart,
          lblBasePrice, lblCharityPrice, lblEndReservation, lblFinalPrice, lblStartReservation,
          lblTotalHours, spinnerHours, spinnerRooms, txtDate, txtStartTime);
    }
    // The message carries the full resource name, such as "com.belbedor.app:id/txtDate", so the
    // absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
