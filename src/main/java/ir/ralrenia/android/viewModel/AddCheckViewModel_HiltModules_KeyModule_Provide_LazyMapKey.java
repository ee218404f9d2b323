/*
 * Keeps the AddCheckViewModel class name as the lazy map key for KeyModule.
 */
package ir.ralrenia.android.viewModel;

public final class AddCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.AddCheckViewModel";

  static AddCheckViewModel keepFieldType;
}
