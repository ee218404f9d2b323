/*
 * Keeps the PlansViewModel class name as the lazy map key for KeyModule.
 */
package ir.ralrenia.android.ui.payment.plans;

public final class PlansViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.ui.payment.plans.PlansViewModel";

  static PlansViewModel keepFieldType;
}
