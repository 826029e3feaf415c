/*
 * Wraps an inflated activity_payment_succeed layout whose LinearLayout root doubles as main, plus
 * one PersianButton and one PersianTextView found by id. Both inflate overloads end in bind, which
 * returns an instance only when both children exist and otherwise throws an exception naming the
 * first one missing.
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
import com.belbedor.app.persian.PersianTextView;

public final class ActivityPaymentSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnPayed;

  @NonNull
  public final PersianTextView lblReserveCompletedHour;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityPaymentSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnPayed, @NonNull PersianTextView lblReserveCompletedHour,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnPayed = btnPayed;
    this.lblReserveCompletedHour = lblReserveCompletedHour;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root; a null parent with
    // attachToParent true throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_payment_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSucceedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnPayed;
      PersianButton btnPayed = ViewBindings.findChildViewById(rootView, id);
      if (btnPayed == null) {
        break missingId;
      }

      id = R.id.lblReserveCompletedHour;
      PersianTextView lblReserveCompletedHour = ViewBindings.findChildViewById(rootView, id);
      if (lblReserveCompletedHour == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById does not match the
      // root itself; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityPaymentSucceedBinding((LinearLayout) rootView, btnPayed,
          lblReserveCompletedHour, main);
    }
    // For example, if btnPayed is present but lblReserveCompletedHour is not, id holds
    // R.id.lblReserveCompletedHour and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
