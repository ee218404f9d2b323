/*
 * Builds CheckViewModel instances for Dagger from a single check repository. The constructor
 * stores the provider, get asks it for a repository on each call, and newInstance passes that
 * repository straight to the view model constructor.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.CheckRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckViewModel_Factory implements Factory<CheckViewModel> {
  private final Provider<CheckRepository> repCheckProvider;

  public CheckViewModel_Factory(Provider<CheckRepository> repCheckProvider) {
    this.repCheckProvider = repCheckProvider;
  }

  // Returns a new view model on every call. This factory does not cache the repository, so sharing
  // depends on how the provider is scoped.
  @Override
  public CheckViewModel get() {
    return newInstance(repCheckProvider.get());
  }

  public static CheckViewModel_Factory create(
      javax.inject.Provider<CheckRepository> repCheckProvider) {
    return new CheckViewModel_Factory(Providers.asDaggerProvider(repCheckProvider));
  }

  public static CheckViewModel_Factory create(Provider<CheckRepository> repCheckProvider) {
    return new CheckViewModel_Factory(repCheckProvider);
  }

  public static CheckViewModel newInstance(CheckRepository repCheck) {
    return new CheckViewModel(repCheck);
  }
}
