/*
 * Keeps the AccountViewModel class name as the lazy map key for BindsModule.
 */
package ir.ralrenia.android.viewModel;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.AccountViewModel";

  static AccountViewModel keepFieldType;
}
