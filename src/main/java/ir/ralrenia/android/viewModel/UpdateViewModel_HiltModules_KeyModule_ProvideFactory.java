/*
 * A Dagger Factory<Boolean> whose get boxes the value of
 * UpdateViewModel_HiltModules.KeyModule.provide. create always returns the same instance, which
 * holds no fields.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when the JVM first loads this holder, that is, on the first create call.
  private static final class InstanceHolder {
    static final UpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
