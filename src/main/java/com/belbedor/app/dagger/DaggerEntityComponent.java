/*
 * Implements EntityComponent by hand-wiring four modules. Builder collects the modules, creating
 * any that were not supplied, and passes itself to the private constructor. initialize then wraps
 * each module's factory in DoubleCheck. Each getter calls get() on its provider, so all calls on
 * one component instance return the same object. Separate component instances do not share those
 * objects.
 */
package com.belbedor.app.dagger;

import com.belbedor.app.modules.BoxModule;
import com.belbedor.app.modules.BoxModule_GetBoxModuleContextFactory;
import com.belbedor.app.modules.PaymentModule;
import com.belbedor.app.modules.PaymentModule_GetPaymentModuleContextFactory;
import com.belbedor.app.modules.ReservationModule;
import com.belbedor.app.modules.ReservationModule_GetReservationModuleContextFactory;
import com.belbedor.app.modules.SendCodeModule;
import com.belbedor.app.modules.SendCodeModule_GetSendCodeModuleContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEntityComponent implements EntityComponent {
  /**
   * Set only in initialize and never reassigned, so each getter has exactly one memoizing source.
   * The same holds for the three providers below.
   */
  private Provider<BoxModule> getBoxModuleContextProvider;

  private Provider<SendCodeModule> getSendCodeModuleContextProvider;

  private Provider<PaymentModule> getPaymentModuleContextProvider;

  private Provider<ReservationModule> getReservationModuleContextProvider;

  /**
   * Only Builder.build calls this, and it fills every module field first. The null check therefore
   * guards a case the shown code never reaches.
   */
  private DaggerEntityComponent(Builder builder) {
    if (builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for when no module needs to be supplied: every module is created with its no-argument
   * constructor.
   */
  public static EntityComponent create() {
    return new Builder().build();
  }

  /**
   * The cast that Dagger's factory and DoubleCheck types need is unchecked, hence the suppression.
   * DoubleCheck makes the first get() call the factory and caches the result. Later calls return
   * that cached object, even across threads.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getBoxModuleContextProvider =
        DoubleCheck.provider(BoxModule_GetBoxModuleContextFactory.create(builder.boxModule));
    this.getSendCodeModuleContextProvider =
        DoubleCheck.provider(
            SendCodeModule_GetSendCodeModuleContextFactory.create(builder.sendCodeModule));
    this.getPaymentModuleContextProvider =
        DoubleCheck.provider(
            PaymentModule_GetPaymentModuleContextFactory.create(builder.paymentModule));
    this.getReservationModuleContextProvider =
        DoubleCheck.provider(
            ReservationModule_GetReservationModuleContextFactory.create(
                builder.reservationModule));
  }

  @Override
  public BoxModule getBoxModule() {
    // The first call creates and caches the BoxModule. The getters below work the same way for
    // their own modules.
    return getBoxModuleContextProvider.get();
  }

  @Override
  public SendCodeModule getSendCodeModule() {
    return getSendCodeModuleContextProvider.get();
  }

  @Override
  public PaymentModule getPaymentModule() {
    return getPaymentModuleContextProvider.get();
  }

  @Override
  public ReservationModule getReservationModule() {
    return getReservationModuleContextProvider.get();
  }

  /**
   * Holds the optional modules until build(). Its constructor is private, so instances come only
   * from DaggerEntityComponent.builder().
   */
  public static final class Builder {
    private BoxModule boxModule;

    private SendCodeModule sendCodeModule;

    private PaymentModule paymentModule;

    private ReservationModule reservationModule;

    private Builder() {}

    /**
     * A field left null is filled with a fresh module here. A module passed in beforehand is kept.
     * For example, builder().paymentModule(p).build() uses p together with new Box, SendCode and
     * Reservation modules.
     */
    public EntityComponent build() {
      if (boxModule == null) {
        this.boxModule = new BoxModule();
      }
      if (sendCodeModule == null) {
        this.sendCodeModule = new SendCodeModule();
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (reservationModule == null) {
        this.reservationModule = new ReservationModule();
      }
      return new DaggerEntityComponent(this);
    }

    public Builder boxModule(BoxModule boxModule) {
      // Null is rejected at once with a NullPointerException, not later at build(). The three
      // setters below follow the same rule.
      this.boxModule = Preconditions.checkNotNull(boxModule);
      return this;
    }

    public Builder sendCodeModule(SendCodeModule sendCodeModule) {
      this.sendCodeModule = Preconditions.checkNotNull(sendCodeModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder reservationModule(ReservationModule reservationModule) {
      this.reservationModule = Preconditions.checkNotNull(reservationModule);
      return this;
    }
  }
}
