/*
 * Binds the dialog_reserve_summary layout: title, two buttons, a progress bar and six included
 * rows, each exposed as its own nested binding. inflate always ends in bind. bind looks up the
 * direct children first, then finds each included row by its id and hands that row view to the
 * matching row binding's bind. A failure at either level throws a NullPointerException naming the
 * missing id, so a returned instance is fully populated.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianTextViewBold;

public final class DialogReserveSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnCancel;

  @NonNull
  public final PersianButton btnSubmit;

  /**
   * This is the same object as rootView, not a separate child. bind assigns the root itself here
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final PersianTextViewBold lblDialogTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rowBoxId, rowFinalPrice and rowHourlyPrice all use DialogReserveSummaryRowBinding, so each
   * carries its own lblRowTitle and lblRowValue. Binding each included row separately keeps these
   * same-named ids apart, where one lookup from the dialog root would only reach a single match.
   */
  @NonNull
  public final DialogReserveSummaryRowBinding rowBoxId;

  @NonNull
  public final DialogReserveSummaryDateColumnBinding rowDate;

  @NonNull
  public final DialogReserveSummaryRowBinding rowFinalPrice;

  @NonNull
  public final DialogReserveSummaryRowBinding rowHourlyPrice;

  @NonNull
  public final DialogReserveSummaryColumnBinding rowTime;

  @NonNull
  public final DialogReserveSummaryColumnBinding rowZone;

  private DialogReserveSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnCancel, @NonNull PersianButton btnSubmit,
      @NonNull LinearLayout dialogContainer, @NonNull PersianTextViewBold lblDialogTitle,
      @NonNull ProgressBar progressBar, @NonNull DialogReserveSummaryRowBinding rowBoxId,
      @NonNull DialogReserveSummaryDateColumnBinding rowDate,
      @NonNull DialogReserveSummaryRowBinding rowFinalPrice,
      @NonNull DialogReserveSummaryRowBinding rowHourlyPrice,
      @NonNull DialogReserveSummaryColumnBinding rowTime,
      @NonNull DialogReserveSummaryColumnBinding rowZone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogContainer = dialogContainer;
    this.lblDialogTitle = lblDialogTitle;
    this.progressBar = progressBar;
    this.rowBoxId = rowBoxId;
    this.rowDate = rowDate;
    this.rowFinalPrice = rowFinalPrice;
    this.rowHourlyPrice = rowHourlyPrice;
    this.rowTime = rowTime;
    this.rowZone = rowZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the summary layout's root, which bind needs.
    // Parent, when present, only lends layout params until the explicit addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing. Both buttons are
      // checked before the root cast below, so a root that is not a LinearLayout fails with
      // ClassCastException only after they are found.
      id = R.id.btnCancel;
      PersianButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PersianButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and can never be reported as
      // missing.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.lblDialogTitle;
      PersianTextViewBold lblDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDialogTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowBoxId;
      // Only the included row's top view is found here, through its id on the include. Its inner
      // labels are resolved on the next line.
      View rowBoxId = ViewBindings.findChildViewById(rootView, id);
      if (rowBoxId == null) {
        break missingId;
      }
      // If this row lacks lblRowTitle or lblRowValue, the nested bind throws with that inner id's
      // name. The id variable here is never consulted for that failure.
      DialogReserveSummaryRowBinding binding_rowBoxId = DialogReserveSummaryRowBinding.bind(rowBoxId);

      id = R.id.rowDate;
      View rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }
      // The date row alone uses the three-label column binding, which adds a weekday label.
      DialogReserveSummaryDateColumnBinding binding_rowDate = DialogReserveSummaryDateColumnBinding.bind(rowDate);

      id = R.id.rowFinalPrice;
      View rowFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowFinalPrice == null) {
        break missingId;
      }
      DialogReserveSummaryRowBinding binding_rowFinalPrice = DialogReserveSummaryRowBinding.bind(rowFinalPrice);

      id = R.id.rowHourlyPrice;
      View rowHourlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowHourlyPrice == null) {
        break missingId;
      }
      DialogReserveSummaryRowBinding binding_rowHourlyPrice = DialogReserveSummaryRowBinding.bind(rowHourlyPrice);

      id = R.id.rowTime;
      View rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }
      // rowTime and rowZone share the two-label column binding, each bound to its own included
      // view.
      DialogReserveSummaryColumnBinding binding_rowTime = DialogReserveSummaryColumnBinding.bind(rowTime);

      id = R.id.rowZone;
      View rowZone = ViewBindings.findChildViewById(rootView, id);
      if (rowZone == null) {
        break missingId;
      }
      DialogReserveSummaryColumnBinding binding_rowZone = DialogReserveSummaryColumnBinding.bind(rowZone);

      return new DialogReserveSummaryBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          dialogContainer, lblDialogTitle, progressBar, binding_rowBoxId, binding_rowDate,
          binding_rowFinalPrice, binding_rowHourlyPrice, binding_rowTime, binding_rowZone);
    }
    // Only a break reaches this line. At that point id holds the direct-child or include id whose
    // lookup returned null, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
