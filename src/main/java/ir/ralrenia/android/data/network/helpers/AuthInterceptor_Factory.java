/*
 * Builds AuthInterceptor objects for Dagger. The factory keeps a provider of
 * UserPreferencesRepository; each get() pulls a repository from it and hands it to newInstance,
 * which calls the AuthInterceptor constructor. The two create overloads differ only in the
 * provider type they accept.
 */
package ir.ralrenia.android.data.network.helpers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<UserPreferencesRepository> preferencesManagerProvider;

  public AuthInterceptor_Factory(Provider<UserPreferencesRepository> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // A new interceptor is built on every call; whether each interceptor gets the same repository
    // depends on the provider passed in.
    return newInstance(preferencesManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(
      javax.inject.Provider<UserPreferencesRepository> preferencesManagerProvider) {
    return new AuthInterceptor_Factory(Providers.asDaggerProvider(preferencesManagerProvider));
  }

  public static AuthInterceptor_Factory create(
      Provider<UserPreferencesRepository> preferencesManagerProvider) {
    return new AuthInterceptor_Factory(preferencesManagerProvider);
  }

  public static AuthInterceptor newInstance(UserPreferencesRepository preferencesManager) {
    return new AuthInterceptor(preferencesManager);
  }
}
