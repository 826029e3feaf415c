/*
 * Supplies ReservationModule instances to a Dagger graph by wrapping a module object and calling
 * its @Provides method on each get().
 */
package com.belbedor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationModule_GetReservationModuleContextFactory implements Factory<ReservationModule> {
  private final ReservationModule module;

  public ReservationModule_GetReservationModuleContextFactory(ReservationModule module) {
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public ReservationModule get() {
    // A null from getReservationModuleContext is turned into a NullPointerException with this
    // message instead of being handed to the graph.
    return Preconditions.checkNotNull(
        module.getReservationModuleContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationModule> create(ReservationModule module) {
    return new ReservationModule_GetReservationModuleContextFactory(module);
  }

  /** Proxies {@link ReservationModule#getReservationModuleContext()}. */
  public static ReservationModule proxyGetReservationModuleContext(ReservationModule instance) {
    return instance.getReservationModuleContext();
  }
}
