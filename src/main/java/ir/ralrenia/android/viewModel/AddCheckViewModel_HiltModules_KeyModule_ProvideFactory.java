/*
 * Exposes KeyModule's constant flag as a Dagger factory of Boolean. create() returns the one
 * shared instance, and get() boxes the true value from provide().
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class AddCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCheckViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    static final AddCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
