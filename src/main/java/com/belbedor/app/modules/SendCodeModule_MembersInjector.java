/*
 * Injects a SendCodeModule by calling both of its @Inject methods, in the order shown, with values
 * from two providers. Each of those methods sends a request.
 */
package com.belbedor.app.modules;

import com.belbedor.app.webservice.base.ApiResultListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCodeModule_MembersInjector implements MembersInjector<SendCodeModule> {
  private final Provider<String> nextIdProvider;

  private final Provider<ApiResultListener> resultProvider;

  public SendCodeModule_MembersInjector(
      Provider<String> nextIdProvider, Provider<ApiResultListener> resultProvider) {
    // Null providers are rejected at construction with AssertionError.
    if (nextIdProvider == null) {
      throw new AssertionError();
    }
    this.nextIdProvider = nextIdProvider;
    if (resultProvider == null) {
      throw new AssertionError();
    }
    this.resultProvider = resultProvider;
  }

  public static MembersInjector<SendCodeModule> create(
      Provider<String> nextIdProvider, Provider<ApiResultListener> resultProvider) {
    return new SendCodeModule_MembersInjector(nextIdProvider, resultProvider);
  }

  @Override
  public void injectMembers(SendCodeModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // nextIdProvider.get() is called once per method, so the two requests can receive different
    // ids if the provider returns new values.
    instance.sendCodeForMobileAndNationalCode(nextIdProvider.get(), resultProvider.get());
    instance.sendFinal(nextIdProvider.get(), resultProvider.get());
  }
}
