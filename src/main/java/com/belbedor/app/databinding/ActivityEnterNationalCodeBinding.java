/*
 * Gives typed access to the views of the activity_enter_national_code layout, whose top view is a
 * LinearLayout. inflate creates the hierarchy and passes it to bind, and bind alone builds the
 * object, finding each required child by ID and throwing on the first that is missing. Unlike the
 * reserve layouts, main is not looked up: it is the root view itself, so main and getRoot return
 * the same object.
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
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianButtonBold;
import com.belbedor.app.persian.PersianEditText;

/**
 * ViewBinding implementation for {@code activity_enter_national_code} layout.
 */
public final class ActivityEnterNationalCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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

    private ActivityEnterNationalCodeBinding(
            @NonNull LinearLayout rootView,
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
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflater for activity_enter_national_code.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterNationalCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller is responsible for placing getRoot into its
        // own container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflater for activity_enter_national_code.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @param root     The ViewGroup parent or null if none.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterNationalCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the layout's own root so bind can cast it; root is used
        // only for layout parameters before the optional manual attach.
        View view = inflater.inflate(R.layout.activity_enter_national_code, root, false);
        if (attachToRoot) {
            // Requires a non-null root whenever attachToRoot is true; a null root here throws
            // NullPointerException.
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
    public static ActivityEnterNationalCodeBinding bind(@NonNull View view) {
        // Each lookup updates id before searching, so a null result leaves id pointing at the
        // missing view for the error message.
        int id = R.id.btnAction;
        PersianButton btnAction = ViewBindings.findChildViewById(view, id);
        if (btnAction != null) {
            id = R.id.btnBackSpace;
            PersianButtonBold btnBackSpace = ViewBindings.findChildViewById(view, id);
            if (btnBackSpace != null) {
                // The root itself serves as main, so there is no lookup or null check and id is
                // left unchanged; the cast throws ClassCastException if the root is not a
                // LinearLayout.
                LinearLayout main = (LinearLayout) view;
                id = R.id.numberPad;
                GridLayout numberPad = ViewBindings.findChildViewById(view, id);
                if (numberPad != null) {
                    id = R.id.textContainer;
                    GridLayout textContainer = ViewBindings.findChildViewById(view, id);
                    if (textContainer != null) {
                        id = R.id.txtNationalCode;
                        PersianEditText txtNationalCode = ViewBindings.findChildViewById(view, id);
                        if (txtNationalCode != null) {
                            return new ActivityEnterNationalCodeBinding((LinearLayout) view, btnAction, btnBackSpace, main, numberPad, textContainer, txtNationalCode);
                        }
                    }
                }
            }
        }
        // For example, if txtNationalCode is absent, id is R.id.txtNationalCode and the message
        // ends with com.belbedor.app:id/txtNationalCode.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
