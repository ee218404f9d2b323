/*
 * Creates VersionRepository objects from three providers: the version network data access object,
 * the user preferences repository and the API preferences repository. Each get() resolves the
 * three and hands them to the VersionRepository constructor through newInstance. No result is
 * cached here, so every get() call returns a new repository.
 */
package ir.ralrenia.android.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.VersionDataAccess;
import ir.ralrenia.android.data.preferences.ApiPreferencesRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

/**
 * Builds VersionRepository from its network API, the preferences and the API cache.
 */
public final class VersionRepository_Factory implements Factory<VersionRepository> {
  /**
   * Asked for its value on each get(), not when the factory is built.
   */
  private final Provider<VersionDataAccess> networkVersionProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<ApiPreferencesRepository> apiCacheProvider;

  public VersionRepository_Factory(Provider<VersionDataAccess> networkVersionProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<ApiPreferencesRepository> apiCacheProvider) {
    this.networkVersionProvider = networkVersionProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.apiCacheProvider = apiCacheProvider;
  }

  @Override
  public VersionRepository get() {
    // The three providers are asked in argument order, left to right.
    return newInstance(networkVersionProvider.get(), dataStoreProvider.get(), apiCacheProvider.get());
  }

  public static VersionRepository_Factory create(javax.inject.Provider<VersionDataAccess> networkVersionProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<ApiPreferencesRepository> apiCacheProvider) {
    // Wrapping turns each javax provider into the Dagger provider type that the constructor
    // stores.
    return new VersionRepository_Factory(Providers.asDaggerProvider(networkVersionProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(apiCacheProvider));
  }

  public static VersionRepository_Factory create(Provider<VersionDataAccess> networkVersionProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<ApiPreferencesRepository> apiCacheProvider) {
    return new VersionRepository_Factory(networkVersionProvider, dataStoreProvider, apiCacheProvider);
  }

  /**
   * Creates the instance directly from already resolved arguments, in constructor order.
   */
  public static VersionRepository newInstance(VersionDataAccess networkVersion, UserPreferencesRepository dataStore, ApiPreferencesRepository apiCache) {
    // A plain constructor call with no null checks of its own.
    return new VersionRepository(networkVersion, dataStore, apiCache);
  }
}
