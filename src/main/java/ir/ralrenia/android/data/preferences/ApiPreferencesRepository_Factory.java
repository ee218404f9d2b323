/*
 * Supplies ApiPreferencesRepository objects to Dagger. The factory holds Context and Moshi
 * providers, and get() asks each one for a value. newInstance passes those values to the
 * repository constructor, so a new repository is built on every get().
 */
package ir.ralrenia.android.data.preferences;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApiPreferencesRepository_Factory implements Factory<ApiPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public ApiPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ApiPreferencesRepository get() {
    // Arguments must stay in constructor order, Context then Moshi, and both providers are queried
    // again on each call.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static ApiPreferencesRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    // Wrapping lets callers that hold javax.inject providers reach the same constructor as the
    // Dagger-typed overload below.
    return new ApiPreferencesRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static ApiPreferencesRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new ApiPreferencesRepository_Factory(contextProvider, moshiProvider);
  }

  public static ApiPreferencesRepository newInstance(Context context, Moshi moshi) {
    return new ApiPreferencesRepository(context, moshi);
  }
}
