/*
 * Holds the view model's fully qualified class name as the lazy map key.
 */
package ir.ralrenia.android.ui.migration;

public final class ImportBackupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImportBackupViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.ralrenia.android.ui.migration.ImportBackupViewModel";
}
