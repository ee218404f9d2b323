/*
 * Dagger factory for UserPreferencesRepository: get() takes a context from the provider and hands
 * it to newInstance, which calls the repository constructor.
 */
package ir.ralrenia.android.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds UserPreferencesRepository from the application context; the binding is unscoped, so every
 * get() makes a new repository over the same DataStore.
 */
public final class UserPreferencesRepository_Factory implements Factory<UserPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public UserPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // The context is fetched from the provider on each call.
    return newInstance(contextProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it to Dagger's Provider type, so both kinds of
   * provider end in the same constructor.
   */
  public static UserPreferencesRepository_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UserPreferencesRepository_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static UserPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new UserPreferencesRepository_Factory(contextProvider);
  }

  /**
   * Constructs the repository directly from a context the caller already has.
   */
  public static UserPreferencesRepository newInstance(Context context) {
    return new UserPreferencesRepository(context);
  }
}
