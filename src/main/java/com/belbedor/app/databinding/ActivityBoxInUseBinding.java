/*
 * Binds the box-in-use layout, whose LinearLayout root holds an enter-room button, a mobile label
 * and a number pad layout. The inflate overloads load the layout and hand the root to bind, which
 * resolves every child by ID and throws if one is absent. The main field is not looked up: bind
 * uses the root itself, so main and getRoot() return the same object.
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

public final class ActivityBoxInUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnEnterRoom;

  @NonNull
  public final PersianTextView lblMobile;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout numberPad;

  private ActivityBoxInUseBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnEnterRoom, @NonNull PersianTextView lblMobile,
      @NonNull LinearLayout main, @NonNull LinearLayout numberPad) {
    this.rootView = rootView;
    this.btnEnterRoom = btnEnterRoom;
    this.lblMobile = lblMobile;
    this.main = main;
    this.numberPad = numberPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxInUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxInUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only through addView below
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_box_in_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxInUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnEnterRoom, lblMobile, numberPad. The first null breaks out with
    // id still set to that view's ID, so only the first missing view is reported.
    missingId: {
      id = R.id.btnEnterRoom;
      PersianButton btnEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      PersianTextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      // No lookup and no change to id here: main is the root cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.numberPad;
      LinearLayout numberPad = ViewBindings.findChildViewById(rootView, id);
      if (numberPad == null) {
        break missingId;
      }

      return new ActivityBoxInUseBinding((LinearLayout) rootView, btnEnterRoom, lblMobile, main,
          numberPad);
    }
    // Reached only through a break. Using the resource name makes the error readable instead of
    // showing a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
