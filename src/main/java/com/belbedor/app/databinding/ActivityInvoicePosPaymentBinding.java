/*
 * Wraps an inflated activity_invoice_pos_payment layout, whose root is a LinearLayout, in an
 * object with final, non-null references to six child views: two PersianButton, one ImageView and
 * three Persian text views. inflate builds the tree, may attach it to a parent and passes it to
 * bind. bind resolves all six ids in a fixed order and returns a new instance only when every one
 * is found.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianTextView;
import com.belbedor.app.persian.PersianTextViewBold;

public final class ActivityInvoicePosPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnCancelReserve;

  @NonNull
  public final PersianButton btnRetryPayment;

  @NonNull
  public final ImageView imgPos;

  @NonNull
  public final PersianTextViewBold lblPaymentTitle1;

  @NonNull
  public final PersianTextViewBold lblPaymentTitle2;

  @NonNull
  public final PersianTextView lblPaymentTitle3;

  private ActivityInvoicePosPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnCancelReserve, @NonNull PersianButton btnRetryPayment,
      @NonNull ImageView imgPos, @NonNull PersianTextViewBold lblPaymentTitle1,
      @NonNull PersianTextViewBold lblPaymentTitle2, @NonNull PersianTextView lblPaymentTitle3) {
    this.rootView = rootView;
    this.btnCancelReserve = btnCancelReserve;
    this.btnRetryPayment = btnRetryPayment;
    this.imgPos = imgPos;
    this.lblPaymentTitle1 = lblPaymentTitle1;
    this.lblPaymentTitle2 = lblPaymentTitle2;
    this.lblPaymentTitle3 = lblPaymentTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicePosPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the layout's root element and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicePosPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards makes the inflater return the layout's own root
    // rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_invoice_pos_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicePosPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked from btnCancelReserve to lblPaymentTitle3, and id is set before each
    // lookup, so the first absent view is the one named in the exception.
    missingId: {
      id = R.id.btnCancelReserve;
      PersianButton btnCancelReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReserve == null) {
        break missingId;
      }

      id = R.id.btnRetryPayment;
      PersianButton btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      id = R.id.imgPos;
      ImageView imgPos = ViewBindings.findChildViewById(rootView, id);
      if (imgPos == null) {
        break missingId;
      }

      id = R.id.lblPaymentTitle1;
      PersianTextViewBold lblPaymentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentTitle1 == null) {
        break missingId;
      }

      id = R.id.lblPaymentTitle2;
      PersianTextViewBold lblPaymentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentTitle2 == null) {
        break missingId;
      }

      id = R.id.lblPaymentTitle3;
      PersianTextView lblPaymentTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentTitle3 == null) {
        break missingId;
      }

      // Binding a tree whose root is not a LinearLayout fails with ClassCastException here, after
      // all lookups have succeeded.
      return new ActivityInvoicePosPaymentBinding((LinearLayout) rootView, btnCancelReserve,
          btnRetryPayment, imgPos, lblPaymentTitle1, lblPaymentTitle2, lblPaymentTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
