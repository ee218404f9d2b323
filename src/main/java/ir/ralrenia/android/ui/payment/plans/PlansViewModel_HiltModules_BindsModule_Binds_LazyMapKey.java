/*
 * Keeps the PlansViewModel class name as the lazy map key for BindsModule.
 */
package ir.ralrenia.android.ui.payment.plans;

public final class PlansViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.ui.payment.plans.PlansViewModel";

  static PlansViewModel keepFieldType;
}
