/*
 * Wraps KeyModule's constant true in a Dagger factory, shared as a single instance.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class FragmentHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FragmentHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder defers building the instance until the first create call, and the class
    // loader makes sure it is built only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FragmentHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FragmentHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
