/*
 * Dagger factory for KeyModule's boolean key-set entry: get and the static provide both delegate
 * to KeyModule.provide, which returns true. create hands out one shared instance from a nested
 * holder class, and that instance is initialized on first access.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class VerificationOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerificationOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerificationOtpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerificationOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
