/*
 * Builds an AdsPreferencesRepository for Dagger from an Android Context and a Moshi instance.
 * get() reads both providers, context first, and passes them to the static provideAdsDataStore.
 * That method calls the RepModule object and throws if the result is null.
 */
package ir.ralrenia.android.repository.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.AdsPreferencesRepository;

/**
 * Supplies AdsPreferencesRepository through RepModule.provideAdsDataStore.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_ProvideAdsDataStoreFactory implements Factory<AdsPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  // Stores both providers as given; neither is called until get().
  public RepModule_ProvideAdsDataStoreFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AdsPreferencesRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return provideAdsDataStore(contextProvider.get(), moshiProvider.get());
  }

  // Wraps javax.inject providers with Providers.asDaggerProvider. The other overload takes Dagger
  // providers directly and skips the wrap.
  public static RepModule_ProvideAdsDataStoreFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new RepModule_ProvideAdsDataStoreFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static RepModule_ProvideAdsDataStoreFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new RepModule_ProvideAdsDataStoreFactory(contextProvider, moshiProvider);
  }

  // Can be used without a factory when both instances are already available; the null check still
  // runs.
  public static AdsPreferencesRepository provideAdsDataStore(Context context, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.provideAdsDataStore(context, moshi));
  }
}
