/*
 * Builds a VersionRepository for Dagger from version data access, the user preferences store and
 * the API preferences repository. get() takes one value from each of the three providers, in that
 * order, and passes them to the static provideVersionRepository. That method calls the RepModule
 * object and throws if the result is null.
 */
package ir.ralrenia.android.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.VersionDataAccess;
import ir.ralrenia.android.data.preferences.ApiPreferencesRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.VersionRepository;

/**
 * Supplies VersionRepository through RepModule.provideVersionRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_ProvideVersionRepositoryFactory implements Factory<VersionRepository> {
  private final Provider<VersionDataAccess> versionDaProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  // Holds the ApiPreferencesRepository provider; the static method receives its value under the
  // name apiCache.
  private final Provider<ApiPreferencesRepository> apiCacheProvider;

  // The three provider types are distinct, so passing them in the wrong order is a compile error
  // rather than a silent swap.
  public RepModule_ProvideVersionRepositoryFactory(Provider<VersionDataAccess> versionDaProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<ApiPreferencesRepository> apiCacheProvider) {
    this.versionDaProvider = versionDaProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.apiCacheProvider = apiCacheProvider;
  }

  @Override
  public VersionRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return provideVersionRepository(versionDaProvider.get(), dataStoreProvider.get(), apiCacheProvider.get());
  }

  // Wraps javax.inject providers with Providers.asDaggerProvider; the overload below stores Dagger
  // providers unchanged.
  public static RepModule_ProvideVersionRepositoryFactory create(javax.inject.Provider<VersionDataAccess> versionDaProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<ApiPreferencesRepository> apiCacheProvider) {
    return new RepModule_ProvideVersionRepositoryFactory(Providers.asDaggerProvider(versionDaProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(apiCacheProvider));
  }

  public static RepModule_ProvideVersionRepositoryFactory create(Provider<VersionDataAccess> versionDaProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<ApiPreferencesRepository> apiCacheProvider) {
    return new RepModule_ProvideVersionRepositoryFactory(versionDaProvider, dataStoreProvider, apiCacheProvider);
  }

  // checkNotNullFromProvides rejects a null from RepModule.provideVersionRepository with a
  // NullPointerException.
  public static VersionRepository provideVersionRepository(VersionDataAccess versionDa, UserPreferencesRepository dataStore, ApiPreferencesRepository apiCache) {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.provideVersionRepository(versionDa, dataStore, apiCache));
  }
}
