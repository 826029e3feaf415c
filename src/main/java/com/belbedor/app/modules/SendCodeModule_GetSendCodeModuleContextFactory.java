/*
 * Supplies SendCodeModule instances to a Dagger graph by calling the wrapped module's @Provides
 * method on every get().
 */
package com.belbedor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendCodeModule_GetSendCodeModuleContextFactory implements Factory<SendCodeModule> {
  private final SendCodeModule module;

  public SendCodeModule_GetSendCodeModuleContextFactory(SendCodeModule module) {
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public SendCodeModule get() {
    // A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getSendCodeModuleContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendCodeModule> create(SendCodeModule module) {
    return new SendCodeModule_GetSendCodeModuleContextFactory(module);
  }

  /** Proxies {@link SendCodeModule#getSendCodeModuleContext()}. */
  public static SendCodeModule proxyGetSendCodeModuleContext(SendCodeModule instance) {
    return instance.getSendCodeModuleContext();
  }
}
