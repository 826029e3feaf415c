/*
 * Builds the view holder for a spinner item row that has a text view and an icon. inflate creates
 * the layout's views, and bind looks up both children by id and returns a holder whose getRoot
 * gives the LinearLayout root.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;

public final class SpinnerZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView zoneTypeIcon;

  private SpinnerZoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull ImageView zoneTypeIcon) {
    this.rootView = rootView;
    this.text1 = text1;
    this.zoneTypeIcon = zoneTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the layout params, and the row
    // is then added by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerZoneItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so if both views are absent the exception names text1, which is
    // checked before zoneTypeIcon.
    missingId: {
      TextView text1;
      id = android.R.id.text1;
      text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      ImageView zoneTypeIcon;
      id = R.id.zoneTypeIcon;
      zoneTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneTypeIcon == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SpinnerZoneItemBinding((LinearLayout) rootView, text1, zoneTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
