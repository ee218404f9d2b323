/*
 * Holds the view model's fully qualified class name as the lazy map key.
 */
package ir.ralrenia.android.ui.payment;

public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.ralrenia.android.ui.payment.SubscriptionViewModel";
}
