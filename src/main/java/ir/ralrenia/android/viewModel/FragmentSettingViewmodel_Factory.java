/*
 * Builds FragmentSettingViewmodel instances from a user-preferences provider and a subscription
 * provider. create returns a factory holding both providers. Each get() asks both providers for a
 * value and passes the pair to newInstance, so every call yields a new view model.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class FragmentSettingViewmodel_Factory implements Factory<FragmentSettingViewmodel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public FragmentSettingViewmodel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public FragmentSettingViewmodel get() {
    // Preferences first, then subscription, matching the constructor's parameter order.
    return newInstance(userPreferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider. Dagger Provider arguments
   * instead pick the more specific overload and are kept as they are.
   */
  public static FragmentSettingViewmodel_Factory create(
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new FragmentSettingViewmodel_Factory(Providers.asDaggerProvider(userPreferencesRepositoryProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  public static FragmentSettingViewmodel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new FragmentSettingViewmodel_Factory(userPreferencesRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Constructs the view model directly from repositories the caller already has.
   */
  public static FragmentSettingViewmodel newInstance(
      UserPreferencesRepository userPreferencesRepository,
      SubscriptionRepository subscriptionRepository) {
    return new FragmentSettingViewmodel(userPreferencesRepository, subscriptionRepository);
  }
}
