/*
 * Dagger factory that wraps BoxModule's @Provides method: get asks the held module for a new
 * BoxModule and rejects a null result, while create and the static proxy let other code build the
 * factory or call the method.
 */
package com.belbedor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoxModule_GetBoxModuleContextFactory implements Factory<BoxModule> {
  private final BoxModule module;

  public BoxModule_GetBoxModuleContextFactory(BoxModule module) {
    // A null module fails here with AssertionError instead of later inside get.
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public BoxModule get() {
    return Preconditions.checkNotNull(
        module.getBoxModuleContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoxModule> create(BoxModule module) {
    return new BoxModule_GetBoxModuleContextFactory(module);
  }

  /** Proxies {@link BoxModule#getBoxModuleContext()}. */
  public static BoxModule proxyGetBoxModuleContext(BoxModule instance) {
    return instance.getBoxModuleContext();
  }
}
