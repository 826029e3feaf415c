/*
 * Dagger component listing the four modules the app can obtain. With @Singleton scope, each
 * component instance hands out one shared object per module.
 */
package com.belbedor.app.dagger;

import com.belbedor.app.modules.BoxModule;
import com.belbedor.app.modules.PaymentModule;
import com.belbedor.app.modules.ReservationModule;
import com.belbedor.app.modules.SendCodeModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
  modules = {
    BoxModule.class,
    SendCodeModule.class,
    PaymentModule.class,
    ReservationModule.class,
  }
)
public interface EntityComponent {
  BoxModule getBoxModule();

  SendCodeModule getSendCodeModule();

  PaymentModule getPaymentModule();

  ReservationModule getReservationModule();
}
