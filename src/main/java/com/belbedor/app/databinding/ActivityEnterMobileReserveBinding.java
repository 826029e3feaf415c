/*
 * Wraps the inflated activity_enter_mobile_reserve hierarchy so callers get typed references to
 * its buttons, grids and mobile text field instead of looking each one up by ID. Callers either
 * use inflate, which builds the layout and hands the new root to bind, or call bind on a view they
 * already hold; bind is the only route to the private constructor. bind checks the required
 * children in a fixed order and stops at the first one that is absent. The root must be a
 * FrameLayout, and main here is a child found by ID, not the root itself.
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
 * ViewBinding implementation for {@code activity_enter_mobile_reserve} layout.
 */
public final class ActivityEnterMobileReserveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and set once, and bind never passes null for any of them, so
     * callers need no null checks once they have an instance.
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
    public final PersianEditText txtMobile;

    private ActivityEnterMobileReserveBinding(
            @NonNull FrameLayout rootView,
            @NonNull PersianButton btnAction,
            @NonNull PersianButtonBold btnBackSpace,
            @NonNull LinearLayout main,
            @NonNull GridLayout numberPad,
            @NonNull GridLayout textContainer,
            @NonNull PersianEditText txtMobile
    ) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnBackSpace = btnBackSpace;
        this.main = main;
        this.numberPad = numberPad;
        this.textContainer = textContainer;
        this.txtMobile = txtMobile;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflater for activity_enter_mobile_reserve.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterMobileReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the new hierarchy gets no parent layout parameters and is
        // attached nowhere; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflater for activity_enter_mobile_reserve.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @param root     The ViewGroup parent or null if none.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityEnterMobileReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflated with false so that inflate returns the new layout root rather than the
        // parent; root still supplies layout parameters, and attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_enter_mobile_reserve, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must be non-null, or this call throws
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
    public static ActivityEnterMobileReserveBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so when one returns null the exception
        // below names exactly that view; the checks run in field order.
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
                            id = R.id.txtMobile;
                            PersianEditText txtMobile = ViewBindings.findChildViewById(view, id);
                            if (txtMobile != null) {
                                // The cast throws ClassCastException if the layout's top view is
                                // not a FrameLayout.
                                return new ActivityEnterMobileReserveBinding((FrameLayout) view, btnAction, btnBackSpace, main, numberPad, textContainer, txtMobile);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup: if btnAction is found but btnBackSpace is not, id is
        // still R.id.btnBackSpace and the message ends with that view's full resource name, for
        // example com.belbedor.app:id/btnBackSpace.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
