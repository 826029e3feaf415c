/*
 * Binds the activity_invoice layout to typed fields: three charity buttons, two pay buttons, a
 * charity section, five price and hour labels, and two inner LinearLayouts. inflate builds the
 * tree and passes the root to bind, which is the only path to the private constructor. bind looks
 * up all fourteen children in a fixed order inside nested null checks and throws at the first
 * missing one, so a complete instance always has every field set. The root must be a LinearLayout
 * and serves as main as well. In this layout numberPad and textContainer are LinearLayouts, not
 * the GridLayouts used by the entry screens.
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
import com.belbedor.app.persian.PersianButtonBold;
import com.belbedor.app.persian.PersianTextView;
import com.belbedor.app.persian.PersianTextViewBold;

/**
 * ViewBinding implementation for {@code activity_invoice} layout.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it, and main refers to the
     * same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three charity buttons are separate views with their own IDs; all three must exist for
     * bind to succeed.
     */
    @NonNull
    public final PersianButtonBold btnCharity1;
    @NonNull
    public final PersianButtonBold btnCharity2;
    @NonNull
    public final PersianButtonBold btnCharity3;
    /**
     * The two pay buttons are plain PersianButton views, while the charity buttons above are the
     * bold variant.
     */
    @NonNull
    public final PersianButton btnPayByMobile;
    @NonNull
    public final PersianButton btnPayByTablet;
    /**
     * A LinearLayout child found by ID, separate from main.
     */
    @NonNull
    public final LinearLayout charityPart;
    @NonNull
    public final PersianTextView lblBasePrice;
    @NonNull
    public final PersianTextView lblCharityPrice;
    @NonNull
    public final PersianTextView lblFinalPrice;
    @NonNull
    public final PersianTextView lblHourCount;
    /**
     * The only label of the bold text type; the other price and hour labels are PersianTextView.
     */
    @NonNull
    public final PersianTextViewBold lblPrice;
    /**
     * Same object as rootView, because bind takes it from the root instead of searching for it.
     */
    @NonNull
    public final LinearLayout main;
    /**
     * Typed LinearLayout here; code that treats it like the GridLayout of the entry screens would
     * not compile against this field.
     */
    @NonNull
    public final LinearLayout numberPad;
    @NonNull
    public final LinearLayout textContainer;

    /**
     * Private, so instances come only from bind, which supplies a non-null value for every
     * parameter.
     */
    private ActivityInvoiceBinding(
            @NonNull LinearLayout rootView,
            @NonNull PersianButtonBold btnCharity1,
            @NonNull PersianButtonBold btnCharity2,
            @NonNull PersianButtonBold btnCharity3,
            @NonNull PersianButton btnPayByMobile,
            @NonNull PersianButton btnPayByTablet,
            @NonNull LinearLayout charityPart,
            @NonNull PersianTextView lblBasePrice,
            @NonNull PersianTextView lblCharityPrice,
            @NonNull PersianTextView lblFinalPrice,
            @NonNull PersianTextView lblHourCount,
            @NonNull PersianTextViewBold lblPrice,
            @NonNull LinearLayout main,
            @NonNull LinearLayout numberPad,
            @NonNull LinearLayout textContainer
    ) {
        this.rootView = rootView;
        this.btnCharity1 = btnCharity1;
        this.btnCharity2 = btnCharity2;
        this.btnCharity3 = btnCharity3;
        this.btnPayByMobile = btnPayByMobile;
        this.btnPayByTablet = btnPayByTablet;
        this.charityPart = charityPart;
        this.lblBasePrice = lblBasePrice;
        this.lblCharityPrice = lblCharityPrice;
        this.lblFinalPrice = lblFinalPrice;
        this.lblHourCount = lblHourCount;
        this.lblPrice = lblPrice;
        this.main = main;
        this.numberPad = numberPad;
        this.textContainer = textContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflater for activity_invoice.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflater for activity_invoice.xml.
     *
     * @param inflater The LayoutInflater object execution context.
     * @param root     The ViewGroup parent or null if none.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The parsed ViewBinding object.
     */
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false makes inflate return the layout's own root, which bind needs to cast; root is used
        // only for layout parameters here.
        View view = inflater.inflate(R.layout.activity_invoice, root, false);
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
    public static ActivityInvoiceBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when one returns null the exception names that
        // exact view; with fourteen lookups the order decides which missing view is reported
        // first.
        int id = R.id.btnCharity1;
        PersianButtonBold btnCharity1 = ViewBindings.findChildViewById(view, id);
        if (btnCharity1 != null) {
            id = R.id.btnCharity2;
            PersianButtonBold btnCharity2 = ViewBindings.findChildViewById(view, id);
            if (btnCharity2 != null) {
                id = R.id.btnCharity3;
                PersianButtonBold btnCharity3 = ViewBindings.findChildViewById(view, id);
                if (btnCharity3 != null) {
                    id = R.id.btnPayByMobile;
                    PersianButton btnPayByMobile = ViewBindings.findChildViewById(view, id);
                    if (btnPayByMobile != null) {
                        id = R.id.btnPayByTablet;
                        PersianButton btnPayByTablet = ViewBindings.findChildViewById(view, id);
                        if (btnPayByTablet != null) {
                            id = R.id.charityPart;
                            LinearLayout charityPart = ViewBindings.findChildViewById(view, id);
                            if (charityPart != null) {
                                id = R.id.lblBasePrice;
                                PersianTextView lblBasePrice = ViewBindings.findChildViewById(view, id);
                                if (lblBasePrice != null) {
                                    id = R.id.lblCharityPrice;
                                    PersianTextView lblCharityPrice = ViewBindings.findChildViewById(view, id);
                                    if (lblCharityPrice != null) {
                                        id = R.id.lblFinalPrice;
                                        PersianTextView lblFinalPrice = ViewBindings.findChildViewById(view, id);
                                        if (lblFinalPrice != null) {
                                            id = R.id.lblHourCount;
                                            PersianTextView lblHourCount = ViewBindings.findChildViewById(view, id);
                                            if (lblHourCount != null) {
                                                id = R.id.lblPrice;
                                                PersianTextViewBold lblPrice = ViewBindings.findChildViewById(view, id);
                                                if (lblPrice != null) {
                                                    // The root is taken as main without a lookup, so id
                                                    // still holds R.id.lblPrice at this point; the cast
                                                    // throws ClassCastException if the root is not a
                                                    // LinearLayout.
                                                    LinearLayout main = (LinearLayout) view;
                                                    id = R.id.numberPad;
                                                    // Looked up as a LinearLayout; if the view with this
                                                    // ID is of an unrelated type, the assignment throws
                                                    // ClassCastException rather than returning null.
                                                    LinearLayout numberPad = ViewBindings.findChildViewById(view, id);
                                                    if (numberPad != null) {
                                                        id = R.id.textContainer;
                                                        LinearLayout textContainer = ViewBindings.findChildViewById(view, id);
                                                        if (textContainer != null) {
                                                            // Reached only when every lookup succeeded, so no
                                                            // field of the returned instance is null.
                                                            return new ActivityInvoiceBinding((LinearLayout) view, btnCharity1, btnCharity2, btnCharity3, btnPayByMobile, btnPayByTablet, charityPart, lblBasePrice, lblCharityPrice, lblFinalPrice, lblHourCount, lblPrice, main, numberPad, textContainer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if all buttons and charityPart are found but lblBasePrice is missing, id is
        // R.id.lblBasePrice and the message ends with com.belbedor.app:id/lblBasePrice; the later
        // labels and containers are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
