/*
 * Dagger factory that wraps PaymentModule's @Provides method: get asks the held module for a new
 * PaymentModule and rejects a null result, while create and the static proxy let other code build
 * the factory or call the method directly.
 */
package com.belbedor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_GetPaymentModuleContextFactory implements Factory<PaymentModule> {

    private final PaymentModule module;

     public PaymentModule_GetPaymentModuleContextFactory(PaymentModule module) {
        // A null module fails at construction with AssertionError.
        if (module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public PaymentModule get() {
        // Each get calls getPaymentModuleContext, which builds a new PaymentModule; a null return
        // is rejected with the message shown.
        return Preconditions.checkNotNull(
                module.getPaymentModuleContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentModule> create(PaymentModule module) {
        return new PaymentModule_GetPaymentModuleContextFactory(module);
    }

    /** Proxies {@link PaymentModule#getPaymentModuleContext()}. */
    public static PaymentModule proxyGetPaymentModuleContext(PaymentModule instance) {
        return instance.getPaymentModuleContext();
    }
}
