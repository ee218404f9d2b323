/*
 * Holds the class-name string that serves as the lazy map key for the KeyModule entry.
 */
package ir.ralrenia.android.viewModel;

public final class DialogFragmentSoundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DialogFragmentSoundViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.DialogFragmentSoundViewModel";
}
