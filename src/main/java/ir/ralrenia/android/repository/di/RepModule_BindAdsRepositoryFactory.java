/*
 * Supplies AdsRepository objects from two providers, the ads network data access object and the
 * ads preferences repository. get() resolves both and passes them to the static bindAdsRepository.
 * That method calls RepModule.INSTANCE and throws if the result is null.
 */
package ir.ralrenia.android.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.AdsAccess;
import ir.ralrenia.android.data.preferences.AdsPreferencesRepository;
import ir.ralrenia.android.repository.AdsRepository;

/**
 * Supplies AdsRepository through RepModule.bindAdsRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindAdsRepositoryFactory implements Factory<AdsRepository> {
  // Read only inside get(), so the ads data access object is not created along with the factory.
  private final Provider<AdsAccess> daoProvider;

  private final Provider<AdsPreferencesRepository> adsDataStoreProvider;

  public RepModule_BindAdsRepositoryFactory(Provider<AdsAccess> daoProvider, Provider<AdsPreferencesRepository> adsDataStoreProvider) {
    this.daoProvider = daoProvider;
    this.adsDataStoreProvider = adsDataStoreProvider;
  }

  // Both providers are asked on each call, the data access object first.
  @Override
  public AdsRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindAdsRepository(daoProvider.get(), adsDataStoreProvider.get());
  }

  public static RepModule_BindAdsRepositoryFactory create(javax.inject.Provider<AdsAccess> daoProvider, javax.inject.Provider<AdsPreferencesRepository> adsDataStoreProvider) {
    // Wraps both javax providers into Dagger providers.
    return new RepModule_BindAdsRepositoryFactory(Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(adsDataStoreProvider));
  }

  public static RepModule_BindAdsRepositoryFactory create(Provider<AdsAccess> daoProvider, Provider<AdsPreferencesRepository> adsDataStoreProvider) {
    return new RepModule_BindAdsRepositoryFactory(daoProvider, adsDataStoreProvider);
  }

  public static AdsRepository bindAdsRepository(AdsAccess dao, AdsPreferencesRepository adsDataStore) {
    // checkNotNullFromProvides turns a null result into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindAdsRepository(dao, adsDataStore));
  }
}
