/*
 * Presents KeyModule's fixed true as a Dagger Factory of Boolean, reused as one instance.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class FragmentSettingViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FragmentSettingViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy holder idiom: the instance is created on the first create call, once, under
    // class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FragmentSettingViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FragmentSettingViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentSettingViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
