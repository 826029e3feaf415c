/*
 * Wraps the dialog_reserve_suggestion_row layout as typed fields: a LinearLayout root holding a
 * select button, tag, time and zone labels, and a details container. Both inflate methods end in
 * bind, and callers can also pass an already inflated view straight to bind. bind finds every
 * required child before it calls the constructor, so a finished instance never holds a null field.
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
import com.belbedor.app.persian.PersianTextViewBold;

public final class DialogReserveSuggestionRowBinding implements ViewBinding {
  /**
   * This is the layout's own top view, returned by getRoot. bind casts whatever root it receives
   * to LinearLayout only after all five lookups succeed, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnSuggestionSelect;

  @NonNull
  public final PersianTextView lblSuggestionTag;

  @NonNull
  public final PersianTextView lblSuggestionTime;

  @NonNull
  public final PersianTextViewBold lblSuggestionZone;

  @NonNull
  public final LinearLayout suggestionDetails;

  private DialogReserveSuggestionRowBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnSuggestionSelect, @NonNull PersianTextView lblSuggestionTag,
      @NonNull PersianTextView lblSuggestionTime, @NonNull PersianTextViewBold lblSuggestionZone,
      @NonNull LinearLayout suggestionDetails) {
    this.rootView = rootView;
    this.btnSuggestionSelect = btnSuggestionSelect;
    this.lblSuggestionTag = lblSuggestionTag;
    this.lblSuggestionTime = lblSuggestionTime;
    this.lblSuggestionZone = lblSuggestionZone;
    this.suggestionDetails = suggestionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a given
    // parent still supplies matching layout params. Attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve_suggestion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSuggestionRowBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are missing, the first one in this
      // sequence is the one reported.
      id = R.id.btnSuggestionSelect;
      PersianButton btnSuggestionSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestionSelect == null) {
        break missingId;
      }

      id = R.id.lblSuggestionTag;
      PersianTextView lblSuggestionTag = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestionTag == null) {
        break missingId;
      }

      id = R.id.lblSuggestionTime;
      PersianTextView lblSuggestionTime = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestionTime == null) {
        break missingId;
      }

      id = R.id.lblSuggestionZone;
      PersianTextViewBold lblSuggestionZone = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestionZone == null) {
        break missingId;
      }

      id = R.id.suggestionDetails;
      LinearLayout suggestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDetails == null) {
        break missingId;
      }

      return new DialogReserveSuggestionRowBinding((LinearLayout) rootView, btnSuggestionSelect,
          lblSuggestionTag, lblSuggestionTime, lblSuggestionZone, suggestionDetails);
    }
    // This line is reached only through a break, with id still holding the lookup that returned
    // null. getResourceName turns that id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
