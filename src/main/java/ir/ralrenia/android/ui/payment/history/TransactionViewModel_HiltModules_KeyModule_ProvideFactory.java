/*
 * Dagger factory for the Boolean that TransactionViewModel_HiltModules.KeyModule.provide()
 * returns. Both get() and the static provide() call it, and create() hands out one shared factory.
 */
package ir.ralrenia.android.ui.payment.history;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
  // initialisation makes that happen once across threads.
  private static final class InstanceHolder {
    static final TransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
