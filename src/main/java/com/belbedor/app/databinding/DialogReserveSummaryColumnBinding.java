/*
 * Binds dialog_reserve_summary_column, a LinearLayout with a title label and a value label. The
 * summary dialog binds two included rows through this class, and it can also be inflated on its
 * own through inflate, which ends in bind.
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
import com.belbedor.app.persian.PersianTextView;

public final class DialogReserveSummaryColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianTextView lblRowTitle;

  @NonNull
  public final PersianTextView lblRowValue;

  private DialogReserveSummaryColumnBinding(@NonNull LinearLayout rootView,
      @NonNull PersianTextView lblRowTitle, @NonNull PersianTextView lblRowValue) {
    this.rootView = rootView;
    this.lblRowTitle = lblRowTitle;
    // Both labels are resolved before construction, so neither field is ever null.
    this.lblRowValue = lblRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSummaryColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSummaryColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root for bind. The optional addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve_summary_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSummaryColumnBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The title is checked first, so if both labels are absent, lblRowTitle is the id named.
      id = R.id.lblRowTitle;
      PersianTextView lblRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblRowTitle == null) {
        break missingId;
      }

      id = R.id.lblRowValue;
      PersianTextView lblRowValue = ViewBindings.findChildViewById(rootView, id);
      if (lblRowValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both labels are found. A root of any other
      // type throws ClassCastException here.
      return new DialogReserveSummaryColumnBinding((LinearLayout) rootView, lblRowTitle,
          lblRowValue);
    }
    // id still holds the label whose lookup failed, so its resource name identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
