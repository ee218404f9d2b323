/*
 * Creates SubscriptionRepository objects for Dagger from three providers: an Android Context, a
 * PlanDataAccess and an EncryptionHelper. Each get() queries all three in that order and forwards
 * the values to newInstance, which calls the repository constructor. The static create methods
 * turn providers into a factory. newInstance lets callers that already hold the three dependencies
 * build a repository without any provider.
 */
package ir.ralrenia.android.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.PlanDataAccess;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PlanDataAccess> planDataAccessProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public SubscriptionRepository_Factory(Provider<Context> contextProvider,
      Provider<PlanDataAccess> planDataAccessProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.contextProvider = contextProvider;
    this.planDataAccessProvider = planDataAccessProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are queried in constructor-parameter order. A new repository results each time,
    // while the providers decide whether the three dependencies are shared between repositories.
    return newInstance(contextProvider.get(), planDataAccessProvider.get(), encryptionHelperProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlanDataAccess> planDataAccessProvider,
      javax.inject.Provider<EncryptionHelper> encryptionHelperProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it reaches the
    // constructor.
    return new SubscriptionRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(planDataAccessProvider), Providers.asDaggerProvider(encryptionHelperProvider));
  }

  public static SubscriptionRepository_Factory create(Provider<Context> contextProvider,
      Provider<PlanDataAccess> planDataAccessProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new SubscriptionRepository_Factory(contextProvider, planDataAccessProvider, encryptionHelperProvider);
  }

  public static SubscriptionRepository newInstance(Context context, PlanDataAccess planDataAccess,
      EncryptionHelper encryptionHelper) {
    return new SubscriptionRepository(context, planDataAccess, encryptionHelper);
  }
}
