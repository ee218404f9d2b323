/*
 * Holds FragmentSettingViewmodel's full class name, the BindsModule lazy map key string.
 */
package ir.ralrenia.android.viewModel;

public final class FragmentSettingViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FragmentSettingViewmodel keepFieldType;

  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.FragmentSettingViewmodel";
}
