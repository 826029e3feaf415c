/*
 * Dagger members injector for PaymentModule: it holds a provider of an id string and a provider of
 * a result listener, and injectMembers feeds them into the module's three @Inject methods, so
 * injecting the module also sends its payment requests.
 */
package com.belbedor.app.modules;

import com.belbedor.app.webservice.base.ApiResultListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentModule_MembersInjector implements MembersInjector<PaymentModule> {
    /**
     * One provider feeds the nextId of getToken and checkStatus as well as the reserveId of
     * getTokenReserve.
     */
    private final Provider<String> nextIdAndReserveIdProvider;
    private final Provider<ApiResultListener> resultProvider;

    public PaymentModule_MembersInjector(Provider<String> nextIdAndReserveIdProvider, Provider<ApiResultListener> resultProvider) {
        if (nextIdAndReserveIdProvider == null) {
            throw new AssertionError();
        }
        this.nextIdAndReserveIdProvider = nextIdAndReserveIdProvider;
        // Checked after the id provider, so a null id provider throws AssertionError first.
        if (resultProvider == null) {
            throw new AssertionError();
        }
        this.resultProvider = resultProvider;
    }

    public static MembersInjector<PaymentModule> create(Provider<String> nextIdAndReserveIdProvider, Provider<ApiResultListener> resultProvider) {
        return new PaymentModule_MembersInjector(nextIdAndReserveIdProvider, resultProvider);
    }

    @Override
    public void injectMembers(PaymentModule instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The three calls run in this order, and each one pulls fresh values from both providers
        // rather than reusing the previous ones.
        instance.getToken(nextIdAndReserveIdProvider.get(), resultProvider.get());
        instance.getTokenReserve(nextIdAndReserveIdProvider.get(), resultProvider.get());
        instance.checkStatus(nextIdAndReserveIdProvider.get(), resultProvider.get());
    }
}
