/*
 * Keeps the AccountViewModel class name as the lazy map key for KeyModule.
 */
package ir.ralrenia.android.viewModel;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.AccountViewModel";

  static AccountViewModel keepFieldType;
}
