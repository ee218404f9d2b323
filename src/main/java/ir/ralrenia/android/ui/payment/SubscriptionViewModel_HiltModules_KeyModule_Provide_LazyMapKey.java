/*
 * Holds the view model's fully qualified class name as the key-set map key.
 */
package ir.ralrenia.android.ui.payment;

public final class SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.ralrenia.android.ui.payment.SubscriptionViewModel";
}
