/*
 * Binds dialog_reserve_summary_date_column, a LinearLayout with title, value and weekday labels.
 * The summary dialog uses it for its date row, passing the included row view to bind. inflate
 * offers the same path starting from the layout resource.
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

public final class DialogReserveSummaryDateColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianTextView lblRowTitle;

  @NonNull
  public final PersianTextView lblRowValue;

  /**
   * This label is what separates this binding from the two-label column and row bindings, and bind
   * requires it just like the other two.
   */
  @NonNull
  public final PersianTextView lblRowWeekday;

  private DialogReserveSummaryDateColumnBinding(@NonNull LinearLayout rootView,
      @NonNull PersianTextView lblRowTitle, @NonNull PersianTextView lblRowValue,
      @NonNull PersianTextView lblRowWeekday) {
    this.rootView = rootView;
    this.lblRowTitle = lblRowTitle;
    this.lblRowValue = lblRowValue;
    this.lblRowWeekday = lblRowWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSummaryDateColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSummaryDateColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must come back from inflate for bind to search it, hence attachToRoot false.
    // A true attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_reserve_summary_date_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSummaryDateColumnBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The checks run title, value, then weekday, and the first null among them decides the
      // reported id.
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

      id = R.id.lblRowWeekday;
      PersianTextView lblRowWeekday = ViewBindings.findChildViewById(rootView, id);
      if (lblRowWeekday == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all three labels exist, so a mismatched root
      // type surfaces as ClassCastException, not as a missing id.
      return new DialogReserveSummaryDateColumnBinding((LinearLayout) rootView, lblRowTitle,
          lblRowValue, lblRowWeekday);
    }
    // The break leaves id on the label that was not found, and its resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
