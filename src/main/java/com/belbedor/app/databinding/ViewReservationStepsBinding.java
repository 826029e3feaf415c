/*
 * Holds typed references to the children of a four-step indicator: four circles, three connector
 * views, four guidelines and four titles. inflate puts the layout straight into a parent supplied
 * by the caller and then binds that parent, so the binding's root is the parent itself, not a
 * newly made view. bind checks the fifteen ids in a fixed order. It either returns a binding with
 * every field set or throws, naming the first id it could not find.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianTextViewBold;

public final class ViewReservationStepsBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, because after inflate it is whatever ViewGroup the caller
   * passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * Every field is non-null once constructed, because bind only builds the object after all
   * lookups succeed.
   */
  @NonNull
  public final PersianTextViewBold reservationStepCircle1;

  @NonNull
  public final PersianTextViewBold reservationStepCircle2;

  @NonNull
  public final PersianTextViewBold reservationStepCircle3;

  @NonNull
  public final PersianTextViewBold reservationStepCircle4;

  /**
   * The connectors are typed as plain View, so only View methods such as visibility or background
   * are available without a cast.
   */
  @NonNull
  public final View reservationStepConnector1;

  @NonNull
  public final View reservationStepConnector2;

  @NonNull
  public final View reservationStepConnector3;

  /**
   * Guidelines are ConstraintLayout children that draw nothing, but bind looks them up like any
   * other view, so a layout without one fails bind.
   */
  @NonNull
  public final Guideline reservationStepGuide1;

  @NonNull
  public final Guideline reservationStepGuide2;

  @NonNull
  public final Guideline reservationStepGuide3;

  @NonNull
  public final Guideline reservationStepGuide4;

  @NonNull
  public final PersianTextViewBold reservationStepTitle1;

  @NonNull
  public final PersianTextViewBold reservationStepTitle2;

  @NonNull
  public final PersianTextViewBold reservationStepTitle3;

  @NonNull
  public final PersianTextViewBold reservationStepTitle4;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument was
   * found.
   */
  private ViewReservationStepsBinding(@NonNull View rootView,
      @NonNull PersianTextViewBold reservationStepCircle1,
      @NonNull PersianTextViewBold reservationStepCircle2,
      @NonNull PersianTextViewBold reservationStepCircle3,
      @NonNull PersianTextViewBold reservationStepCircle4,
      @NonNull View reservationStepConnector1, @NonNull View reservationStepConnector2,
      @NonNull View reservationStepConnector3, @NonNull Guideline reservationStepGuide1,
      @NonNull Guideline reservationStepGuide2, @NonNull Guideline reservationStepGuide3,
      @NonNull Guideline reservationStepGuide4, @NonNull PersianTextViewBold reservationStepTitle1,
      @NonNull PersianTextViewBold reservationStepTitle2,
      @NonNull PersianTextViewBold reservationStepTitle3,
      @NonNull PersianTextViewBold reservationStepTitle4) {
    this.rootView = rootView;
    this.reservationStepCircle1 = reservationStepCircle1;
    this.reservationStepCircle2 = reservationStepCircle2;
    this.reservationStepCircle3 = reservationStepCircle3;
    this.reservationStepCircle4 = reservationStepCircle4;
    this.reservationStepConnector1 = reservationStepConnector1;
    this.reservationStepConnector2 = reservationStepConnector2;
    this.reservationStepConnector3 = reservationStepConnector3;
    this.reservationStepGuide1 = reservationStepGuide1;
    this.reservationStepGuide2 = reservationStepGuide2;
    this.reservationStepGuide3 = reservationStepGuide3;
    this.reservationStepGuide4 = reservationStepGuide4;
    this.reservationStepTitle1 = reservationStepTitle1;
    this.reservationStepTitle2 = reservationStepTitle2;
    this.reservationStepTitle3 = reservationStepTitle3;
    this.reservationStepTitle4 = reservationStepTitle4;
  }

  /**
   * When the binding comes from inflate, this is the parent passed in, which already holds the
   * inflated children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a short message before LayoutInflater is reached, because this
    // layout is only ever inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null; the returned view is ignored and parent is searched instead.
    inflater.inflate(R.layout.view_reservation_steps, parent);
    // bind searches the descendants of parent, so the step views are found wherever inflation
    // placed them inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewReservationStepsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code below, with id
    // still holding the id that failed. On success the block is never left normally, because its
    // last statement returns.
    missingId: {
      // The order is circles, connectors, guidelines, titles. If both reservationStepCircle3 and
      // reservationStepTitle1 are missing, the message names reservationStepCircle3 because it is
      // checked first.
      id = R.id.reservationStepCircle1;
      PersianTextViewBold reservationStepCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepCircle1 == null) {
        break missingId;
      }

      id = R.id.reservationStepCircle2;
      PersianTextViewBold reservationStepCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepCircle2 == null) {
        break missingId;
      }

      id = R.id.reservationStepCircle3;
      PersianTextViewBold reservationStepCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepCircle3 == null) {
        break missingId;
      }

      id = R.id.reservationStepCircle4;
      PersianTextViewBold reservationStepCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepCircle4 == null) {
        break missingId;
      }

      id = R.id.reservationStepConnector1;
      View reservationStepConnector1 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepConnector1 == null) {
        break missingId;
      }

      id = R.id.reservationStepConnector2;
      View reservationStepConnector2 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepConnector2 == null) {
        break missingId;
      }

      id = R.id.reservationStepConnector3;
      View reservationStepConnector3 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepConnector3 == null) {
        break missingId;
      }

      id = R.id.reservationStepGuide1;
      Guideline reservationStepGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepGuide1 == null) {
        break missingId;
      }

      id = R.id.reservationStepGuide2;
      Guideline reservationStepGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepGuide2 == null) {
        break missingId;
      }

      id = R.id.reservationStepGuide3;
      Guideline reservationStepGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepGuide3 == null) {
        break missingId;
      }

      id = R.id.reservationStepGuide4;
      Guideline reservationStepGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepGuide4 == null) {
        break missingId;
      }

      id = R.id.reservationStepTitle1;
      PersianTextViewBold reservationStepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepTitle1 == null) {
        break missingId;
      }

      id = R.id.reservationStepTitle2;
      PersianTextViewBold reservationStepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepTitle2 == null) {
        break missingId;
      }

      id = R.id.reservationStepTitle3;
      PersianTextViewBold reservationStepTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepTitle3 == null) {
        break missingId;
      }

      id = R.id.reservationStepTitle4;
      PersianTextViewBold reservationStepTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepTitle4 == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned non-null.
      return new ViewReservationStepsBinding(rootView, reservationStepCircle1, reservationStepCircle2, reservationStepCircle3, reservationStepCircle4, reservationStepConnector1, reservationStepConnector2, reservationStepConnector3, reservationStepGuide1, reservationStepGuide2, reservationStepGuide3, reservationStepGuide4, reservationStepTitle1, reservationStepTitle2, reservationStepTitle3, reservationStepTitle4);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind get either a complete binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
