/*
 * Names BankViewModel as a string for its lazy map key and keeps a field of that type declared.
 */
package ir.ralrenia.android.viewModel;

public final class BankViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.BankViewModel";

  @SuppressWarnings("unused")
  static BankViewModel keepFieldType;
}
