/*
 * Builds UpdateViewModel instances from a Context provider and a version-repository provider. A
 * factory built by create keeps both providers. Each get() reads both and passes them to
 * newInstance, which calls the constructor, so every call returns a new view model.
 */
package ir.ralrenia.android.viewModel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.VersionRepository;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VersionRepository> versionRepositoryProvider;

  public UpdateViewModel_Factory(Provider<Context> contextProvider,
      Provider<VersionRepository> versionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Context comes first, then the version repository, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), versionRepositoryProvider.get());
  }

  public static UpdateViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VersionRepository> versionRepositoryProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider. Dagger Providers use the
    // overload below without wrapping.
    return new UpdateViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(versionRepositoryProvider));
  }

  public static UpdateViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VersionRepository> versionRepositoryProvider) {
    return new UpdateViewModel_Factory(contextProvider, versionRepositoryProvider);
  }

  /**
   * Direct constructor call for a caller holding a context and a repository.
   */
  public static UpdateViewModel newInstance(Context context, VersionRepository versionRepository) {
    return new UpdateViewModel(context, versionRepository);
  }
}
