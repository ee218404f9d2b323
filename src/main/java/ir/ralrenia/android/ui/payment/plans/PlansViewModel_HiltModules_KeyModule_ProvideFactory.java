/*
 * Supplies the constant key-set flag as a Dagger factory. create() hands back one shared instance,
 * and get() boxes the value from KeyModule.provide().
 */
package ir.ralrenia.android.ui.payment.plans;

import dagger.internal.Factory;

public final class PlansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlansViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, on the first access through create().
   */
  private static final class InstanceHolder {
    static final PlansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
