/*
 * Stores FragmentHomeViewModel's full class name as the BindsModule lazy map key.
 */
package ir.ralrenia.android.viewModel;

public final class FragmentHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FragmentHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.FragmentHomeViewModel";
}
