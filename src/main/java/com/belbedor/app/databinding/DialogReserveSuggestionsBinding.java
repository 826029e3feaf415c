/*
 * Wraps the dialog_reserve_suggestions layout as typed fields: a LinearLayout root with a cancel
 * button, error and title labels, a LinearLayout named suggestionList and a ScrollView. Callers go
 * through inflate, which always finishes in bind, or call bind on a view they inflated themselves.
 * bind resolves all five children or throws, so no field of a built instance is null.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianTextView;
import com.belbedor.app.persian.PersianTextViewBold;

public final class DialogReserveSuggestionsBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout. The cast runs only after every child is
   * found, so a wrong root type surfaces as a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnSuggestionCancel;

  @NonNull
  public final PersianTextView lblSuggestionError;

  @NonNull
  public final PersianTextViewBold lblSuggestionTitle;

  @NonNull
  public final LinearLayout suggestionList;

  @NonNull
  public final ScrollView suggestionScroll;

  private DialogReserveSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull PersianButton btnSuggestionCancel, @NonNull PersianTextView lblSuggestionError,
      @NonNull PersianTextViewBold lblSuggestionTitle, @NonNull LinearLayout suggestionList,
      @NonNull ScrollView suggestionScroll) {
    this.rootView = rootView;
    this.btnSuggestionCancel = btnSuggestionCancel;
    this.lblSuggestionError = lblSuggestionError;
    this.lblSuggestionTitle = lblSuggestionTitle;
    this.suggestionList = suggestionList;
    this.suggestionScroll = suggestionScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root that bind expects. The
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSuggestionsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id is named when more than one child is absent.
      // For example, with both the cancel button and the scroll view missing, btnSuggestionCancel
      // is reported.
      id = R.id.btnSuggestionCancel;
      PersianButton btnSuggestionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestionCancel == null) {
        break missingId;
      }

      id = R.id.lblSuggestionError;
      PersianTextView lblSuggestionError = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestionError == null) {
        break missingId;
      }

      id = R.id.lblSuggestionTitle;
      PersianTextViewBold lblSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      LinearLayout suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.suggestionScroll;
      ScrollView suggestionScroll = ViewBindings.findChildViewById(rootView, id);
      if (suggestionScroll == null) {
        break missingId;
      }

      return new DialogReserveSuggestionsBinding((LinearLayout) rootView, btnSuggestionCancel,
          lblSuggestionError, lblSuggestionTitle, suggestionList, suggestionScroll);
    }
    // Only a break reaches this line, and id still names the failed lookup, so the message points
    // at the exact child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
