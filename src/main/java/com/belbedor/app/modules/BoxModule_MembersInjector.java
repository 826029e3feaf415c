/*
 * Dagger members injector for BoxModule: it holds providers for the id string and the result
 * listener, and injectMembers takes one value from each and calls send, so injecting a BoxModule
 * also fires its box-keys request.
 */
package com.belbedor.app.modules;

import com.belbedor.app.webservice.base.ApiResultListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxModule_MembersInjector implements MembersInjector<BoxModule> {
  private final Provider<String> nextIdProvider;
  private final Provider<ApiResultListener> resultProvider;

  public BoxModule_MembersInjector(
      Provider<String> nextIdProvider, Provider<ApiResultListener> resultProvider) {
    // Both providers are checked in order, and the first null one throws AssertionError.
    if (nextIdProvider == null) {
      throw new AssertionError();
    }
    this.nextIdProvider = nextIdProvider;
    if (resultProvider == null) {
      throw new AssertionError();
    }
    this.resultProvider = resultProvider;
  }

  public static MembersInjector<BoxModule> create(
      Provider<String> nextIdProvider, Provider<ApiResultListener> resultProvider) {
    return new BoxModule_MembersInjector(nextIdProvider, resultProvider);
  }

  @Override
  public void injectMembers(BoxModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so a provider that returns new values per call
    // yields a new id and listener every time.
    instance.send(nextIdProvider.get(), resultProvider.get());
  }
}
