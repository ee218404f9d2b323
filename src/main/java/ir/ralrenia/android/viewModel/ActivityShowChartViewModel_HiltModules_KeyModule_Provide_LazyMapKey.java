/*
 * Holds the ActivityShowChartViewModel class name that serves as the lazy map key for KeyModule.
 */
package ir.ralrenia.android.viewModel;

public final class ActivityShowChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.ActivityShowChartViewModel";

  static ActivityShowChartViewModel keepFieldType;
}
