/*
 * Names AlarmViewModel as a string for its lazy map key and keeps a field of that type declared.
 */
package ir.ralrenia.android.viewModel;

public final class AlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.AlarmViewModel";

  @SuppressWarnings("unused")
  static AlarmViewModel keepFieldType;
}
