/*
 * Provides typed references to the views of the activity_enter_room layout: a backspace button, a
 * label, two grids and four separate number fields. inflate creates the hierarchy and hands its
 * root to bind, and bind is the only caller of the private constructor. bind requires every one of
 * the nine child views, checking them in a fixed order and throwing at the first one absent. The
 * root must be a LinearLayout, and it doubles as main, so main and getRoot are the same object.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButtonBold;
import com.belbedor.app.persian.PersianEditText;
import com.belbedor.app.persian.PersianTextView;

/**
 * ViewBinding implementation for {@code activity_enter_room} layout.
 */
public final class ActivityEnterRoomBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PersianButtonBold btnBackSpace;
    @NonNull
    public final PersianTextView lblMobile;
    /**
     * The same object as rootView, since bind assigns it from the root rather than looking it up.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final GridLayout numberPad;
    @NonNull
    public final GridLayout textContainer;
    /**
     * The four number fields are distinct views found by their own IDs; bind fails if any one of
     * them is missing.
     */
    @NonNull
    public final PersianEditText txtNumber1;
    @NonNull
    public final PersianEditText txtNumber2;
    @NonNull
    public final PersianEditText txtNumber3;
    @NonNull
    public final PersianEditText txtNumber4;

    private ActivityEnterRoomBinding(
            @NonNull LinearLayout rootView,
            @NonNull PersianButtonBold btnBackSpace,
            @NonNull PersianTextView lblMobile,
            @NonNull LinearLayout main,
            @NonNull GridLayout numberPad,
            @NonNull GridLayout textContainer,
            @NonNull PersianEditText txtNumber1,
            @NonNull PersianEditText txtNumber2,
            @NonNull PersianEditText txtNumber3,
            @NonNull PersianEditText txtNumber4
    ) {
        this.rootView = rootView;
        this.btnBackSpace = btnBackSpace;
        this.lblMobile = lblMobile;
        this.main = main;
        this.numberPad = numberPad;
        this.textContainer = textContainer;
        this.txtNumber1 = txtNumber1;
        this.txtNumber2 = txtNumber2;
        this.txtNumber3 = txtNumber3;
        this.txtNumber4 = txtNumber4;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflater for activity_enter_room.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the hierarchy with no parent and without attaching it, leaving placement to the
        // caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflater for activity_enter_room.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @param root     The ViewGroup parent or null if none.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own root; root only supplies layout
        // parameters, and attaching happens by hand below.
        View view = inflater.inflate(R.layout.activity_enter_room, root, false);
        if (attachToRoot) {
            // With attachToRoot true, root must not be null, or this throws NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a root view to its corresponding ViewBinding object.
     *
     * @param view The root view of this ViewBinding object.
     * @return The ViewBinding object.
     */
    @NonNull
    public static ActivityEnterRoomBinding bind(@NonNull View view) {
        // id is set before each lookup so the exception below can name the view that was not
        // found; the checks follow the field order, with txtNumber1 to txtNumber4 last.
        int id = R.id.btnBackSpace;
        PersianButtonBold btnBackSpace = ViewBindings.findChildViewById(view, id);
        if (btnBackSpace != null) {
            id = R.id.lblMobile;
            PersianTextView lblMobile = ViewBindings.findChildViewById(view, id);
            if (lblMobile != null) {
                // The root is used as main directly, so there is no lookup and id keeps its
                // previous value; the cast throws ClassCastException if the root is not a
                // LinearLayout.
                LinearLayout main = (LinearLayout) view;
                id = R.id.numberPad;
                GridLayout numberPad = ViewBindings.findChildViewById(view, id);
                if (numberPad != null) {
                    id = R.id.textContainer;
                    GridLayout textContainer = ViewBindings.findChildViewById(view, id);
                    if (textContainer != null) {
                        id = R.id.txtNumber1;
                        PersianEditText txtNumber1 = ViewBindings.findChildViewById(view, id);
                        if (txtNumber1 != null) {
                            id = R.id.txtNumber2;
                            PersianEditText txtNumber2 = ViewBindings.findChildViewById(view, id);
                            if (txtNumber2 != null) {
                                id = R.id.txtNumber3;
                                PersianEditText txtNumber3 = ViewBindings.findChildViewById(view, id);
                                if (txtNumber3 != null) {
                                    id = R.id.txtNumber4;
                                    PersianEditText txtNumber4 = ViewBindings.findChildViewById(view, id);
                                    if (txtNumber4 != null) {
                                        // Reached only when all nine lookups returned non-null
                                        // views, so the instance never holds a null field.
                                        return new ActivityEnterRoomBinding((LinearLayout) view, btnBackSpace, lblMobile, main, numberPad, textContainer, txtNumber1, txtNumber2, txtNumber3, txtNumber4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if txtNumber1 and txtNumber2 are present but txtNumber3 is not, id is
        // R.id.txtNumber3 and the message ends with com.belbedor.app:id/txtNumber3; txtNumber4 is
        // never checked in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
