/*
 * Binds the enter-mobile layout: a LinearLayout root with an action button, a bold backspace
 * button, a number pad grid, a text container grid and a mobile number field. Either inflate
 * overload loads the layout and forwards the root to bind, which can also take a root the caller
 * inflated. bind resolves the children by ID in a fixed order and constructs the binding only when
 * all are present; otherwise it throws with the resource name of the first missing view. main is
 * the root itself, not a looked-up child.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianButtonBold;
import com.belbedor.app.persian.PersianEditText;

public final class ActivityEnterMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnAction;

  @NonNull
  public final PersianButtonBold btnBackSpace;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final GridLayout numberPad;

  @NonNull
  public final GridLayout textContainer;

  @NonNull
  public final PersianEditText txtMobile;

  private ActivityEnterMobileBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnAction, @NonNull PersianButtonBold btnBackSpace,
      @NonNull LinearLayout main, @NonNull GridLayout numberPad,
      @NonNull GridLayout textContainer, @NonNull PersianEditText txtMobile) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBackSpace = btnBackSpace;
    this.main = main;
    this.numberPad = numberPad;
    this.textContainer = textContainer;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityEnterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added to the parent only below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnAction, btnBackSpace, numberPad, textContainer, txtMobile. A null result
    // breaks out of this block with id naming that view.
    missingId: {
      id = R.id.btnAction;
      PersianButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnBackSpace;
      // The result is cast to PersianButtonBold on assignment, so a view of another type under
      // this ID fails with ClassCastException rather than returning null.
      PersianButtonBold btnBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSpace == null) {
        break missingId;
      }

      // main is the root view, not a child found by ID, so it equals getRoot(). A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.txtMobile;
      PersianEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      return new ActivityEnterMobileBinding((LinearLayout) rootView, btnAction, btnBackSpace, main,
          numberPad, textContainer, txtMobile);
    }
    // Only the first missing view is named; for example, if textContainer and txtMobile are both
    // absent, the message ends in id/textContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
