/*
 * Binds the activity_enter_national_code_reserve layout, whose top view is a FrameLayout, to typed
 * fields for its action and backspace buttons, two grids, an inner LinearLayout and the national
 * code field. inflate builds the view tree and delegates to bind, which is the only way to reach
 * the private constructor. bind searches for the required children one after another and gives up
 * at the first missing one. Here main is a separate child found by ID, so it differs from the root
 * returned by getRoot.
 */
package com.belbedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianButtonBold;
import com.belbedor.app.persian.PersianEditText;

/**
 * ViewBinding implementation for {@code activity_enter_national_code_reserve} layout.
 */
public final class ActivityEnterNationalCodeReserveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * All public fields are final and non-null after construction because bind returns only when
     * every lookup succeeded.
     */
    @NonNull
    public final PersianButton btnAction;
    @NonNull
    public final PersianButtonBold btnBackSpace;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final GridLayout numberPad;
    @NonNull
    public final GridLayout textContainer;
    @NonNull
    public final PersianEditText txtNationalCode;

    private ActivityEnterNationalCodeReserveBinding(
            @NonNull FrameLayout rootView,
            @NonNull PersianButton btnAction,
            @NonNull PersianButtonBold btnBackSpace,
            @NonNull LinearLayout main,
            @NonNull GridLayout numberPad,
            @NonNull GridLayout textContainer,
            @NonNull PersianEditText txtNationalCode
    ) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnBackSpace = btnBackSpace;
        this.main = main;
        this.numberPad = numberPad;
        this.textContainer = textContainer;
        this.txtNationalCode = txtNationalCode;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflater for activity_enter_national_code_reserve.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterNationalCodeReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root has no layout parameters from a container
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflater for activity_enter_national_code_reserve.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @param root     The ViewGroup parent or null if none.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterNationalCodeReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always false here so the call returns the inflated root itself; root, if given, only
        // shapes the layout parameters before the manual addView.
        View view = inflater.inflate(R.layout.activity_enter_national_code_reserve, root, false);
        if (attachToRoot) {
            // attachToRoot true with a null root throws NullPointerException at this call.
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
    public static ActivityEnterNationalCodeReserveBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so on failure it names the first view that was not
        // found; the order of the checks decides which one is reported when several are missing.
        int id = R.id.btnAction;
        PersianButton btnAction = ViewBindings.findChildViewById(view, id);
        if (btnAction != null) {
            id = R.id.btnBackSpace;
            PersianButtonBold btnBackSpace = ViewBindings.findChildViewById(view, id);
            if (btnBackSpace != null) {
                id = R.id.main;
                LinearLayout main = ViewBindings.findChildViewById(view, id);
                if (main != null) {
                    id = R.id.numberPad;
                    GridLayout numberPad = ViewBindings.findChildViewById(view, id);
                    if (numberPad != null) {
                        id = R.id.textContainer;
                        GridLayout textContainer = ViewBindings.findChildViewById(view, id);
                        if (textContainer != null) {
                            id = R.id.txtNationalCode;
                            PersianEditText txtNationalCode = ViewBindings.findChildViewById(view, id);
                            if (txtNationalCode != null) {
                                // The cast throws ClassCastException if the top view of the layout
                                // is not a FrameLayout.
                                return new ActivityEnterNationalCodeReserveBinding((FrameLayout) view, btnAction, btnBackSpace, main, numberPad, textContainer, txtNationalCode);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; if numberPad is missing, for instance, id is
        // R.id.numberPad and the message ends with com.belbedor.app:id/numberPad.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
