/*
 * Builds an AdsRepository from a network AdsAccess and an AdsPreferencesRepository, each taken
 * from a Dagger provider held since construction. Each get call asks both providers, the network
 * one first, and hands the pair to newInstance. The create overloads differ only in whether the
 * providers need wrapping.
 */
package ir.ralrenia.android.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.AdsAccess;
import ir.ralrenia.android.data.preferences.AdsPreferencesRepository;

public final class AdsRepository_Factory implements Factory<AdsRepository> {
  private final Provider<AdsAccess> networkProvider;

  private final Provider<AdsPreferencesRepository> adsDataStoreProvider;

  public AdsRepository_Factory(Provider<AdsAccess> networkProvider,
      Provider<AdsPreferencesRepository> adsDataStoreProvider) {
    this.networkProvider = networkProvider;
    this.adsDataStoreProvider = adsDataStoreProvider;
  }

  @Override
  public AdsRepository get() {
    return newInstance(networkProvider.get(), adsDataStoreProvider.get());
  }

  public static AdsRepository_Factory create(
      javax.inject.Provider<AdsAccess> networkProvider,
      javax.inject.Provider<AdsPreferencesRepository> adsDataStoreProvider) {
    // asDaggerProvider wraps each javax.inject provider so both create paths store the same field
    // type.
    return new AdsRepository_Factory(Providers.asDaggerProvider(networkProvider), Providers.asDaggerProvider(adsDataStoreProvider));
  }

  public static AdsRepository_Factory create(Provider<AdsAccess> networkProvider,
      Provider<AdsPreferencesRepository> adsDataStoreProvider) {
    return new AdsRepository_Factory(networkProvider, adsDataStoreProvider);
  }

  public static AdsRepository newInstance(AdsAccess network,
      AdsPreferencesRepository adsDataStore) {
    // Takes ready values, so it can build the repository without any providers.
    return new AdsRepository(network, adsDataStore);
  }
}
