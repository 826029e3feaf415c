/*
 * Wraps an inflated activity_main layout, whose LinearLayout root is also exposed as main,
 * together with one PersianButton and two PersianTextView children. inflate builds the tree, may
 * attach it to a parent and passes it to bind. bind finds the three children by id and throws an
 * exception naming the first one it cannot find.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersianButton btnAction;

  @NonNull
  public final PersianTextView lblSoftwareVersion;

  @NonNull
  public final PersianTextView lblSupport;

  /**
   * Holds the same object as rootView, since bind takes both from the root it is given.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull PersianButton btnAction,
      @NonNull PersianTextView lblSoftwareVersion, @NonNull PersianTextView lblSupport,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.lblSoftwareVersion = lblSoftwareVersion;
    this.lblSupport = lblSupport;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the layout's own root; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAction;
      PersianButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.lblSoftwareVersion;
      PersianTextView lblSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.lblSupport;
      PersianTextView lblSupport = ViewBindings.findChildViewById(rootView, id);
      if (lblSupport == null) {
        break missingId;
      }

      // main is the root itself, and findChildViewById only searches below the root, so a lookup
      // by id would not find it. The root is cast instead, so this step cannot break out of the
      // block.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, btnAction, lblSoftwareVersion,
          lblSupport, main);
    }
    // Only btnAction, lblSoftwareVersion or lblSupport can be named here, whichever is the first
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
