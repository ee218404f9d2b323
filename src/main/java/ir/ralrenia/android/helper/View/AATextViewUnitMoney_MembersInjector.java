/*
 * A Dagger member injector for AATextViewUnitMoney: it is built around a provider of
 * UserPreferencesRepository, and injectMembers takes one repository from that provider and stores
 * it in the view's field.
 */
package ir.ralrenia.android.helper.View;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

/**
 * Sets the view's injected field; layouts inflate views through their own constructors, so
 * constructor injection is not possible here.
 */
public final class AATextViewUnitMoney_MembersInjector implements MembersInjector<AATextViewUnitMoney> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public AATextViewUnitMoney_MembersInjector(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  public static MembersInjector<AATextViewUnitMoney> create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new AATextViewUnitMoney_MembersInjector(userPreferencesRepositoryProvider);
  }

  /**
   * Takes a javax.inject Provider and adapts it with Providers.asDaggerProvider, so both kinds of
   * provider end in the same constructor.
   */
  public static MembersInjector<AATextViewUnitMoney> create(
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new AATextViewUnitMoney_MembersInjector(Providers.asDaggerProvider(userPreferencesRepositoryProvider));
  }

  @Override
  public void injectMembers(AATextViewUnitMoney instance) {
    // Asks the provider on each injection; whether every view gets the same repository depends on
    // the scope of its binding.
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  /**
   * Static, so the field can also be set directly with a repository already at hand, without a
   * provider.
   */
  public static void injectUserPreferencesRepository(AATextViewUnitMoney instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
