/*
 * Wraps an inflated activity_invoice_pay_by_mobile layout in an object holding final, non-null
 * references to its FrameLayout root and seven child views. Callers get an instance from inflate,
 * which builds the view tree and may add it to a parent, or from bind, which wraps a tree that
 * already exists. Both paths end in bind. It looks up each child by id in a fixed order, then
 * either calls the private constructor or throws an exception naming the first view it could not
 * find.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityInvoicePayByMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersianButton btnBackToPrev;

  @NonNull
  public final PersianButton btnPayed;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final PersianTextView lblHourCount;

  @NonNull
  public final PersianTextViewBold lblPaymentValue;

  /**
   * Unlike the root, main is found by id among the root's children, so it is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout partQrAndButtonContainer;

  private ActivityInvoicePayByMobileBinding(@NonNull FrameLayout rootView,
      @NonNull PersianButton btnBackToPrev, @NonNull PersianButton btnPayed,
      @NonNull ImageView imgQrCode, @NonNull PersianTextView lblHourCount,
      @NonNull PersianTextViewBold lblPaymentValue, @NonNull LinearLayout main,
      @NonNull LinearLayout partQrAndButtonContainer) {
    this.rootView = rootView;
    this.btnBackToPrev = btnBackToPrev;
    this.btnPayed = btnPayed;
    this.imgQrCode = imgQrCode;
    this.lblHourCount = lblHourCount;
    this.lblPaymentValue = lblPaymentValue;
    this.main = main;
    this.partQrAndButtonContainer = partQrAndButtonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicePayByMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicePayByMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching by hand afterwards keeps root pointing at the layout's own root, which bind needs,
    // rather than at the parent.
    View root = inflater.inflate(R.layout.activity_invoice_pay_by_mobile, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicePayByMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // missing view. The checks run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.btnBackToPrev;
      PersianButton btnBackToPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToPrev == null) {
        break missingId;
      }

      id = R.id.btnPayed;
      PersianButton btnPayed = ViewBindings.findChildViewById(rootView, id);
      if (btnPayed == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lblHourCount;
      PersianTextView lblHourCount = ViewBindings.findChildViewById(rootView, id);
      if (lblHourCount == null) {
        break missingId;
      }

      id = R.id.lblPaymentValue;
      PersianTextViewBold lblPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentValue == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.partQrAndButtonContainer;
      LinearLayout partQrAndButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (partQrAndButtonContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityInvoicePayByMobileBinding((FrameLayout) rootView, btnBackToPrev, btnPayed,
          imgQrCode, lblHourCount, lblPaymentValue, main, partQrAndButtonContainer);
    }
    // For example, if btnPayed is absent, id still holds R.id.btnPayed and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
