/*
 * Binds dialog_reserve_summary_row, a LinearLayout with a title label and a value label. The
 * summary dialog binds three included rows through it, one each for the box id, final price and
 * hourly price. Either inflate path ends in bind, which throws on a missing label instead of
 * returning a partial binding.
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

public final class DialogReserveSummaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianTextView lblRowTitle;

  @NonNull
  public final PersianTextView lblRowValue;

  /**
   * bind is the only caller, and it passes only non-null, already resolved views.
   */
  private DialogReserveSummaryRowBinding(@NonNull LinearLayout rootView,
      @NonNull PersianTextView lblRowTitle, @NonNull PersianTextView lblRowValue) {
    this.rootView = rootView;
    this.lblRowTitle = lblRowTitle;
    this.lblRowValue = lblRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root. Attaching afterwards by hand means a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSummaryRowBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The title is looked up before the value, so it is the one reported if both are missing.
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

      return new DialogReserveSummaryRowBinding((LinearLayout) rootView, lblRowTitle, lblRowValue);
    }
    // Only a break reaches this line. id still holds the failed lookup, and it is resolved to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
