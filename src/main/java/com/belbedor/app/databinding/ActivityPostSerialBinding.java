/*
 * Binds the views of the activity_post_serial layout to typed final fields: a LinearLayout root
 * holding four Buttons, a Spinner, two EditTexts and a TextView. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required child by id in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find. The fields
 * are final, so one instance stays tied to the one view tree it was built from.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;

public final class ActivityPostSerialBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Spinner spinnerPorts;

  @NonNull
  public final EditText txtCommand;

  @NonNull
  public final TextView txtLog;

  @NonNull
  public final EditText txtLogEdit;

  private ActivityPostSerialBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnDisconnect, @NonNull Button btnRefresh, @NonNull Button btnSend,
      @NonNull Spinner spinnerPorts, @NonNull EditText txtCommand, @NonNull TextView txtLog,
      @NonNull EditText txtLogEdit) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnRefresh = btnRefresh;
    this.btnSend = btnSend;
    this.spinnerPorts = spinnerPorts;
    this.txtCommand = txtCommand;
    this.txtLog = txtLog;
    this.txtLogEdit = txtLogEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a given parent only supplies layout params, and
    // attaching is left to the next step so it happens once.
    View root = inflater.inflate(R.layout.activity_post_serial, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSerialBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the failing id. For
    // example, if btnConnect and btnDisconnect are found but btnRefresh is not, id is
    // R.id.btnRefresh and btnSend and the later views are never checked.
    int id;
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.spinnerPorts;
      Spinner spinnerPorts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPorts == null) {
        break missingId;
      }

      id = R.id.txtCommand;
      EditText txtCommand = ViewBindings.findChildViewById(rootView, id);
      if (txtCommand == null) {
        break missingId;
      }

      id = R.id.txtLog;
      TextView txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.txtLogEdit;
      EditText txtLogEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtLogEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout, even when
      // every child was found.
      return new ActivityPostSerialBinding((LinearLayout) rootView, btnConnect, btnDisconnect,
          btnRefresh, btnSend, spinnerPorts, txtCommand, txtLog, txtLogEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
