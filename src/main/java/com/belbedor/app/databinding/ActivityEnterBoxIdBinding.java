/*
 * Binds the enter-box-ID layout: a LinearLayout root holding a backspace button, a number pad
 * grid, a text container grid and four numbered text fields. inflate loads the layout and passes
 * it to bind, and bind can also be called directly on a root inflated elsewhere. bind finds each
 * child by ID under the root and fails with an exception naming the first absent one; otherwise it
 * hands all of them to the private constructor, so every public field is set and non-null. main is
 * the root view itself rather than a separate child, so it is the same object getRoot() returns.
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
import com.belbedor.app.persian.PersianEditText;

public final class ActivityEnterBoxIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnBackSpace;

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
   * Only bind calls this, after all nine references have been resolved.
   */
  private ActivityEnterBoxIdBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnBackSpace, @NonNull LinearLayout main,
      @NonNull GridLayout numberPad, @NonNull GridLayout textContainer,
      @NonNull PersianEditText txtNumber1, @NonNull PersianEditText txtNumber2,
      @NonNull PersianEditText txtNumber3, @NonNull PersianEditText txtNumber4) {
    this.rootView = rootView;
    this.btnBackSpace = btnBackSpace;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the XML root's layout
   * attributes get no parent to apply to.
   */
  @NonNull
  public static ActivityEnterBoxIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterBoxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under this method's
    // control. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_enter_box_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterBoxIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    missingId: {
      id = R.id.btnBackSpace;
      PersianButton btnBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSpace == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. The cast fails with ClassCastException if the
      // root is another type.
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

      // The four fields are checked in order from 1 to 4, so if both txtNumber2 and txtNumber4 are
      // missing, the error names only txtNumber2.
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

      return new ActivityEnterBoxIdBinding((LinearLayout) rootView, btnBackSpace, main, numberPad,
          textContainer, txtNumber1, txtNumber2, txtNumber3, txtNumber4);
    }
    // Builds the message from the resource name, such as one ending in id/txtNumber2, and throws
    // NullPointerException rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
