/*
 * Records the class name string that stands in for the view model key in BindsModule's lazy map
 * binding.
 */
package ir.ralrenia.android.viewModel;

public final class VerificationOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.VerificationOtpViewModel";

  static VerificationOtpViewModel keepFieldType;
}
