/*
 * Creates AlarmViewModel objects, each given a UserPreferencesRepository obtained from the
 * provider stored at construction. get() resolves the provider and calls newInstance, which holds
 * the constructor call. The create overloads take a Dagger or javax.inject provider and adapt the
 * second through Providers.asDaggerProvider.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  private final Provider<UserPreferencesRepository> preferencesRepositoryProvider;

  public AlarmViewModel_Factory(
      Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AlarmViewModel get() {
    // The repository is fetched when get() is called, not when the factory is built, so
    // constructing the factory never touches the repository.
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static AlarmViewModel_Factory create(
      javax.inject.Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    return new AlarmViewModel_Factory(Providers.asDaggerProvider(preferencesRepositoryProvider));
  }

  public static AlarmViewModel_Factory create(
      Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    return new AlarmViewModel_Factory(preferencesRepositoryProvider);
  }

  public static AlarmViewModel newInstance(UserPreferencesRepository preferencesRepository) {
    return new AlarmViewModel(preferencesRepository);
  }
}
