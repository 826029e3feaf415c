/*
 * Binds the reserve variant of the mobile-confirm layout: a FrameLayout root containing a
 * LinearLayout named main, a bold backspace button, a mobile label, a number pad grid, a text
 * container grid and four numbered text fields. inflate loads
 * activity_enter_mobile_confirm_reserve and forwards the root to bind, which may also receive a
 * root inflated elsewhere. bind resolves all nine children by ID in a fixed order and constructs
 * the binding only when none is missing, so the public fields are never null on an instance. main
 * is a child found by ID, not the root.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButtonBold;
import com.belbedor.app.persian.PersianEditText;
import com.belbedor.app.persian.PersianTextView;

public final class ActivityEnterMobileConfirmReserveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout to match the layout's
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersianButtonBold btnBackSpace;

  @NonNull
  public final PersianTextView lblMobile;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final GridLayout numberPad;

  @NonNull
  public final GridLayout textContainer;

  @NonNull
  public final PersianEditText txtNumber1;

  @NonNull
  public final PersianEditText txtNumber2;

  @NonNull
  public final PersianEditText txtNumber3;

  @NonNull
  public final PersianEditText txtNumber4;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityEnterMobileConfirmReserveBinding(@NonNull FrameLayout rootView,
      @NonNull PersianButtonBold btnBackSpace, @NonNull PersianTextView lblMobile,
      @NonNull LinearLayout main, @NonNull GridLayout numberPad,
      @NonNull GridLayout textContainer, @NonNull PersianEditText txtNumber1,
      @NonNull PersianEditText txtNumber2, @NonNull PersianEditText txtNumber3,
      @NonNull PersianEditText txtNumber4) {
    this.rootView = rootView;
    this.btnBackSpace = btnBackSpace;
    this.lblMobile = lblMobile;
    this.main = main;
    this.numberPad = numberPad;
    this.textContainer = textContainer;
    this.txtNumber1 = txtNumber1;
    this.txtNumber2 = txtNumber2;
    this.txtNumber3 = txtNumber3;
    this.txtNumber4 = txtNumber4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and false.
   */
  @NonNull
  public static ActivityEnterMobileConfirmReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterMobileConfirmReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater. Passing attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_enter_mobile_confirm_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterMobileConfirmReserveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break from any step leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.btnBackSpace;
      PersianButtonBold btnBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSpace == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      PersianTextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      // Looked up like the other children, because main sits inside the FrameLayout root instead
      // of being the root.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.numberPad;
      GridLayout numberPad = ViewBindings.findChildViewById(rootView, id);
      if (numberPad == null) {
        break missingId;
      }

      id = R.id.textContainer;
      GridLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The text fields are resolved from 1 to 4; if txtNumber1 is missing, the others are never
      // looked up and the error names txtNumber1.
      id = R.id.txtNumber1;
      PersianEditText txtNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber1 == null) {
        break missingId;
      }

      id = R.id.txtNumber2;
      PersianEditText txtNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber2 == null) {
        break missingId;
      }

      id = R.id.txtNumber3;
      PersianEditText txtNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber3 == null) {
        break missingId;
      }

      id = R.id.txtNumber4;
      PersianEditText txtNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber4 == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ActivityEnterMobileConfirmReserveBinding((FrameLayout) rootView, btnBackSpace,
          lblMobile, main, numberPad, textContainer, txtNumber1, txtNumber2, txtNumber3, txtNumber4);
    }
    // Converts the failing ID into its resource name for the message and throws
    // NullPointerException instead of returning a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
