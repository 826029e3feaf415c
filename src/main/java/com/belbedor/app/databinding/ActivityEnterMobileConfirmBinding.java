/*
 * Binds the mobile-confirm layout, whose root is a FrameLayout holding a LinearLayout named main,
 * a bold backspace button, a mobile label, a number pad grid, a text container grid and four
 * numbered text fields. inflate loads the layout and forwards the root to bind, and bind can also
 * be used on a root inflated elsewhere. bind finds every child by ID, builds the binding only when
 * all are present, and otherwise throws, naming the first missing one. Because the root is a
 * FrameLayout, main is a real child looked up by ID and is a different object from getRoot().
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

public final class ActivityEnterMobileConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a FrameLayout, so main is a distinct view inside it.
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
   * Called only from bind, with all ten resolved views.
   */
  private ActivityEnterMobileConfirmBinding(@NonNull FrameLayout rootView,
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
   * Inflates with no parent and no attaching by delegating to the three-argument form.
   */
  @NonNull
  public static ActivityEnterMobileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterMobileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, and a
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_enter_mobile_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterMobileConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when one returns null, the break leaves id holding that
    // view's ID.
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

      // main is found by ID rather than taken from the root, because the root is a FrameLayout. A
      // layout with no view of this ID fails here.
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

      // Fields are checked from 1 to 4. With txtNumber3 missing, the views before it are found and
      // the exception names txtNumber3.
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

      // The root cast throws ClassCastException when the view passed in is not a FrameLayout.
      return new ActivityEnterMobileConfirmBinding((FrameLayout) rootView, btnBackSpace, lblMobile,
          main, numberPad, textContainer, txtNumber1, txtNumber2, txtNumber3, txtNumber4);
    }
    // Reached only by a break. The resource name, ending for example in id/txtNumber3, identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
