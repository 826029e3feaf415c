/*
 * Wraps an inflated activity_invoice_reserve layout in an object holding final, non-null
 * references to its FrameLayout root and seventeen child views: four PersianButton, ten Persian
 * text views and three LinearLayout containers. inflate builds the tree from the layout resource,
 * optionally attaches it to a parent, then passes it to bind. bind can also wrap a tree inflated
 * elsewhere. It looks up the seventeen ids one by one in declaration order and calls the private
 * constructor only when all are present; the first missing id stops the bind with an exception
 * naming it.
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
import com.belbedor.app.persian.PersianTextView;
import com.belbedor.app.persian.PersianTextViewBold;

public final class ActivityInvoiceReserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersianButton btnCancelReserve;

  @NonNull
  public final PersianButton btnPayByMobile;

  @NonNull
  public final PersianButton btnPayByPos;

  @NonNull
  public final PersianButton btnPayByTablet;

  @NonNull
  public final PersianTextView lblBasePrice;

  @NonNull
  public final PersianTextView lblBoxId;

  @NonNull
  public final PersianTextView lblEndTime;

  @NonNull
  public final PersianTextView lblFinalPrice;

  @NonNull
  public final PersianTextView lblHourCount;

  @NonNull
  public final PersianTextView lblMobile;

  @NonNull
  public final PersianTextView lblNationalCode;

  @NonNull
  public final PersianTextViewBold lblPrice;

  @NonNull
  public final PersianTextView lblReserveDate;

  @NonNull
  public final PersianTextView lblStartTime;

  /**
   * main is found by id among the root's children, so it is a separate view from the FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout paymentChoices;

  @NonNull
  public final LinearLayout paymentPosOption;

  /**
   * Private, so every instance comes from bind and holds seventeen child references that bind has
   * already checked for null.
   */
  private ActivityInvoiceReserveBinding(@NonNull FrameLayout rootView,
      @NonNull PersianButton btnCancelReserve, @NonNull PersianButton btnPayByMobile,
      @NonNull PersianButton btnPayByPos, @NonNull PersianButton btnPayByTablet,
      @NonNull PersianTextView lblBasePrice, @NonNull PersianTextView lblBoxId,
      @NonNull PersianTextView lblEndTime, @NonNull PersianTextView lblFinalPrice,
      @NonNull PersianTextView lblHourCount, @NonNull PersianTextView lblMobile,
      @NonNull PersianTextView lblNationalCode, @NonNull PersianTextViewBold lblPrice,
      @NonNull PersianTextView lblReserveDate, @NonNull PersianTextView lblStartTime,
      @NonNull LinearLayout main, @NonNull LinearLayout paymentChoices,
      @NonNull LinearLayout paymentPosOption) {
    this.rootView = rootView;
    this.btnCancelReserve = btnCancelReserve;
    this.btnPayByMobile = btnPayByMobile;
    this.btnPayByPos = btnPayByPos;
    this.btnPayByTablet = btnPayByTablet;
    this.lblBasePrice = lblBasePrice;
    this.lblBoxId = lblBoxId;
    this.lblEndTime = lblEndTime;
    this.lblFinalPrice = lblFinalPrice;
    this.lblHourCount = lblHourCount;
    this.lblMobile = lblMobile;
    this.lblNationalCode = lblNationalCode;
    this.lblPrice = lblPrice;
    this.lblReserveDate = lblReserveDate;
    this.lblStartTime = lblStartTime;
    this.main = main;
    this.paymentChoices = paymentChoices;
    this.paymentPosOption = paymentPosOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root element gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout's own root even when a parent is
    // given; the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_invoice_reserve, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceReserveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labelled block
    // leaves it pointing at the missing view. The code after the block runs only on that path.
    missingId: {
      id = R.id.btnCancelReserve;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It yields null if rootView is not a ViewGroup, which also ends in the missing-view
      // exception.
      PersianButton btnCancelReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReserve == null) {
        break missingId;
      }

      id = R.id.btnPayByMobile;
      PersianButton btnPayByMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnPayByMobile == null) {
        break missingId;
      }

      id = R.id.btnPayByPos;
      PersianButton btnPayByPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPayByPos == null) {
        break missingId;
      }

      id = R.id.btnPayByTablet;
      PersianButton btnPayByTablet = ViewBindings.findChildViewById(rootView, id);
      if (btnPayByTablet == null) {
        break missingId;
      }

      id = R.id.lblBasePrice;
      PersianTextView lblBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (lblBasePrice == null) {
        break missingId;
      }

      id = R.id.lblBoxId;
      PersianTextView lblBoxId = ViewBindings.findChildViewById(rootView, id);
      if (lblBoxId == null) {
        break missingId;
      }

      id = R.id.lblEndTime;
      PersianTextView lblEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lblEndTime == null) {
        break missingId;
      }

      id = R.id.lblFinalPrice;
      PersianTextView lblFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblFinalPrice == null) {
        break missingId;
      }

      id = R.id.lblHourCount;
      PersianTextView lblHourCount = ViewBindings.findChildViewById(rootView, id);
      if (lblHourCount == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      PersianTextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lblNationalCode;
      PersianTextView lblNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (lblNationalCode == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      // The result type comes from the assignment, so a view with this id that is not a
      // PersianTextViewBold throws ClassCastException rather than reaching the null check.
      PersianTextViewBold lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblReserveDate;
      PersianTextView lblReserveDate = ViewBindings.findChildViewById(rootView, id);
      if (lblReserveDate == null) {
        break missingId;
      }

      id = R.id.lblStartTime;
      PersianTextView lblStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lblStartTime == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.paymentChoices;
      LinearLayout paymentChoices = ViewBindings.findChildViewById(rootView, id);
      if (paymentChoices == null) {
        break missingId;
      }

      id = R.id.paymentPosOption;
      LinearLayout paymentPosOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentPosOption == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new ActivityInvoiceReserveBinding((FrameLayout) rootView, btnCancelReserve,
          btnPayByMobile, btnPayByPos, btnPayByTablet, lblBasePrice, lblBoxId, lblEndTime,
          lblFinalPrice, lblHourCount, lblMobile, lblNationalCode, lblPrice, lblReserveDate,
          lblStartTime, main, paymentChoices, paymentPosOption);
    }
    // For example, a layout without paymentPosOption passes the first sixteen checks and leaves id
    // as R.id.paymentPosOption, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
