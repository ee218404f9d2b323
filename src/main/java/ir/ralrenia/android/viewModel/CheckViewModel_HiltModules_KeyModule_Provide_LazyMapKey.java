/*
 * Names CheckViewModel as a string for its lazy map key and keeps a field of that type declared.
 */
package ir.ralrenia.android.viewModel;

public final class CheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.CheckViewModel";

  @SuppressWarnings("unused")
  static CheckViewModel keepFieldType;
}
