/*
 * Binds the activity_voip layout, a LinearLayout root, to two Buttons and an EditText. inflate
 * creates the tree and hands the root to bind. bind looks up buttonCall, buttonEndCall and
 * editTextNumber in that order. It returns a binding only if all three exist and otherwise throws
 * with the first missing id's name.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;

public final class ActivityVoipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonEndCall;

  @NonNull
  public final EditText editTextNumber;

  private ActivityVoipBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCall,
      @NonNull Button buttonEndCall, @NonNull EditText editTextNumber) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonEndCall = buttonEndCall;
    this.editTextNumber = editTextNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without container layout params; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent, if any, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_voip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoipBinding bind(@NonNull View rootView) {
    // Names the lookup in progress; if buttonEndCall is absent, id is R.id.buttonEndCall after the
    // break and editTextNumber is never checked.
    int id;
    missingId: {
      id = R.id.buttonCall;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonEndCall;
      Button buttonEndCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndCall == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element of the layout is not a LinearLayout.
      return new ActivityVoipBinding((LinearLayout) rootView, buttonCall, buttonEndCall,
          editTextNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
