/*
 * Holds typed references to the views of the audio test layout: a LinearLayout root with a call
 * button, an extension text field, and input and output spinners. Callers either go through one of
 * the inflate overloads, which all end in bind, or pass a root they inflated themselves straight
 * to bind. bind looks up each child by ID and builds an instance only when every one is found, so
 * the public fields are never null once an object exists.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;

public final class ActivityAudioTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final EditText edtExtension;

  @NonNull
  public final Spinner spinnerInput;

  @NonNull
  public final Spinner spinnerOutput;

  /**
   * Private so that bind is the only way to build an instance, and only after it has checked every
   * view.
   */
  private ActivityAudioTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull EditText edtExtension, @NonNull Spinner spinnerInput,
      @NonNull Spinner spinnerOutput) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.edtExtension = edtExtension;
    this.spinnerInput = spinnerInput;
    this.spinnerOutput = spinnerOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root by hand when asked. With attachToParent true, the parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAudioTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // missing view. findChildViewById returns null when no child has that ID.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.edtExtension;
      EditText edtExtension = ViewBindings.findChildViewById(rootView, id);
      if (edtExtension == null) {
        break missingId;
      }

      id = R.id.spinnerInput;
      Spinner spinnerInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInput == null) {
        break missingId;
      }

      id = R.id.spinnerOutput;
      Spinner spinnerOutput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOutput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityAudioTestBinding((LinearLayout) rootView, btnCall, edtExtension,
          spinnerInput, spinnerOutput);
    }
    // Turns the integer ID into its resource name for the message; for example, a missing
    // spinnerOutput gives a name ending in id/spinnerOutput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
