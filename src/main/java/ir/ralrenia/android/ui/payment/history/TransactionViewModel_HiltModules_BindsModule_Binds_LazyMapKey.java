/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry.
 */
package ir.ralrenia.android.ui.payment.history;

public final class TransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.ralrenia.android.ui.payment.history.TransactionViewModel";

  static TransactionViewModel keepFieldType;
}
