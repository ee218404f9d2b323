/*
 * Fills an already constructed RebootReceiver with its UserPreferencesRepository. A Dagger
 * provider is stored at construction, and injectMembers asks it for a repository on each run and
 * writes that value into the receiver's field. The two create overloads differ only in the
 * provider type they accept.
 */
package ir.ralrenia.android.receivers;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class RebootReceiver_MembersInjector implements MembersInjector<RebootReceiver> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public RebootReceiver_MembersInjector(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  public static MembersInjector<RebootReceiver> create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new RebootReceiver_MembersInjector(userPreferencesRepositoryProvider);
  }

  public static MembersInjector<RebootReceiver> create(
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    // Wraps the javax.inject provider so the stored field keeps one provider type.
    return new RebootReceiver_MembersInjector(Providers.asDaggerProvider(userPreferencesRepositoryProvider));
  }

  @Override
  public void injectMembers(RebootReceiver instance) {
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  public static void injectUserPreferencesRepository(RebootReceiver instance,
      UserPreferencesRepository userPreferencesRepository) {
    // Writes the field directly, so the field must be visible from this package; the value is
    // stored as given.
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
