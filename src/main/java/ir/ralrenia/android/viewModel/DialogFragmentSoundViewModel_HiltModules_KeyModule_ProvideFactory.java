/*
 * Exposes KeyModule's constant true as a Dagger factory, with one instance shared by every caller.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class DialogFragmentSoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialogFragmentSoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on the first call, so the single instance is built lazily, exactly
    // once, and guarded across threads by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DialogFragmentSoundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DialogFragmentSoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogFragmentSoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
