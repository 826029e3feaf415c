/*
 * Performs member injection on a ReservationModule by calling each of its @Inject methods with
 * values drawn from five providers. Those methods start network requests, so one injectMembers
 * call starts eight request chains in a fixed order, from getZones through reserveCompleted. The
 * providers are grouped by type, not by parameter, so a single String provider feeds every zone
 * id, time, code and OTP argument.
 */
package com.belbedor.app.modules;

import com.belbedor.app.webservice.base.ApiResultListener;
import com.belbedor.app.webservice.base.ZoneResultListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationModule_MembersInjector implements MembersInjector<ReservationModule> {
  private final Provider<ZoneResultListener> zoneResultListenerProvider;

  private final Provider<String> stringProvider;

  private final Provider<ApiResultListener> apiResultListenerProvider;

  private final Provider<Boolean> isKioskProvider;

  private final Provider<Integer> integerProvider;

  public ReservationModule_MembersInjector(
      Provider<ZoneResultListener> zoneResultListenerProvider,
      Provider<String> stringProvider,
      Provider<ApiResultListener> apiResultListenerProvider,
      Provider<Boolean> isKioskProvider,
      Provider<Integer> integerProvider) {
    // Every provider must be non-null at construction; a missing one fails at once with
    // AssertionError rather than at injection time.
    if (zoneResultListenerProvider == null) {
      throw new AssertionError();
    }
    this.zoneResultListenerProvider = zoneResultListenerProvider;
    if (stringProvider == null) {
      throw new AssertionError();
    }
    this.stringProvider = stringProvider;
    if (apiResultListenerProvider == null) {
      throw new AssertionError();
    }
    this.apiResultListenerProvider = apiResultListenerProvider;
    if (isKioskProvider == null) {
      throw new AssertionError();
    }
    this.isKioskProvider = isKioskProvider;
    if (integerProvider == null) {
      throw new AssertionError();
    }
    this.integerProvider = integerProvider;
  }

  public static MembersInjector<ReservationModule> create(
      Provider<ZoneResultListener> zoneResultListenerProvider,
      Provider<String> stringProvider,
      Provider<ApiResultListener> apiResultListenerProvider,
      Provider<Boolean> isKioskProvider,
      Provider<Integer> integerProvider) {
    return new ReservationModule_MembersInjector(
        zoneResultListenerProvider,
        stringProvider,
        apiResultListenerProvider,
        isKioskProvider,
        integerProvider);
  }

  @Override
  public void injectMembers(ReservationModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is a separate call, so whether two String arguments share a value depends on the
    // provider. For example, getDayAvailability receives two independent get() results for zoneId
    // and gdate.
    instance.getZones(zoneResultListenerProvider.get());
    instance.getDayAvailability(
        stringProvider.get(),
        stringProvider.get(),
        apiResultListenerProvider.get());
    instance.getReserveAvailability(
        stringProvider.get(),
        stringProvider.get(),
        stringProvider.get(),
        apiResultListenerProvider.get());
    // The Boolean from isKioskProvider is unboxed into the boolean parameter, so a null from it
    // throws NullPointerException here.
    instance.preReserve(
        stringProvider.get(),
        stringProvider.get(),
        stringProvider.get(),
        isKioskProvider.get(),
        apiResultListenerProvider.get());
    // Integer arguments such as reserveId and totalPrice all come from integerProvider, one get()
    // per argument.
    instance.cancelPreReserve(integerProvider.get(), apiResultListenerProvider.get());
    instance.sendReserveOtp(
        integerProvider.get(),
        stringProvider.get(),
        stringProvider.get(),
        apiResultListenerProvider.get());
    instance.verifyReserveOtp(
        integerProvider.get(),
        stringProvider.get(),
        apiResultListenerProvider.get());
    instance.reserveCompleted(
        integerProvider.get(),
        integerProvider.get(),
        stringProvider.get(),
        isKioskProvider.get(),
        apiResultListenerProvider.get());
  }
}
