/*
 * Builds DialogFragmentSoundViewModel instances for Dagger from a user-preferences repository. The
 * constructor stores the provider once. Each get call asks that provider for a repository and
 * passes it through newInstance to the view model constructor.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogFragmentSoundViewModel_Factory implements Factory<DialogFragmentSoundViewModel> {
  private final Provider<UserPreferencesRepository> preferencesRepositoryProvider;

  public DialogFragmentSoundViewModel_Factory(
      Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  // Every call creates a new view model; whether the repository is shared comes from the
  // provider's scoping.
  @Override
  public DialogFragmentSoundViewModel get() {
    return newInstance(preferencesRepositoryProvider.get());
  }

  // Converts a javax.inject provider with Providers.asDaggerProvider, so the field always holds
  // Dagger's internal provider type whichever overload is used.
  public static DialogFragmentSoundViewModel_Factory create(
      javax.inject.Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    return new DialogFragmentSoundViewModel_Factory(Providers.asDaggerProvider(preferencesRepositoryProvider));
  }

  public static DialogFragmentSoundViewModel_Factory create(
      Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    return new DialogFragmentSoundViewModel_Factory(preferencesRepositoryProvider);
  }

  // Lets callers build the view model from an existing repository without any provider.
  public static DialogFragmentSoundViewModel newInstance(
      UserPreferencesRepository preferencesRepository) {
    return new DialogFragmentSoundViewModel(preferencesRepository);
  }
}
