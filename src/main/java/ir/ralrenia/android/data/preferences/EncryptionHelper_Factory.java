/*
 * Dagger factory for EncryptionHelper: get() asks the context provider for a context and passes it
 * to the EncryptionHelper constructor through newInstance.
 */
package ir.ralrenia.android.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds EncryptionHelper from the application context; the class is a singleton, so the component
 * wraps this factory once.
 */
public final class EncryptionHelper_Factory implements Factory<EncryptionHelper> {
  private final Provider<Context> contextProvider;

  public EncryptionHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptionHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * This overload takes a javax.inject provider and adapts it to Dagger's own Provider type;
   * otherwise it matches the other create.
   */
  public static EncryptionHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new EncryptionHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static EncryptionHelper_Factory create(Provider<Context> contextProvider) {
    return new EncryptionHelper_Factory(contextProvider);
  }

  /**
   * Lets callers build the object from a context they already hold, without a provider.
   */
  public static EncryptionHelper newInstance(Context context) {
    return new EncryptionHelper(context);
  }
}
