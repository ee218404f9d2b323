/*
 * Builds a SubscriptionRepository for Dagger from an Android Context, plan data access and an
 * EncryptionHelper. Each get() resolves the three providers in that order and hands the results to
 * the static provideSubSubscription. That method calls the RepModule object and turns a null
 * return into a NullPointerException. Callers of get() therefore receive either a repository or an
 * exception.
 */
package ir.ralrenia.android.repository.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.PlanDataAccess;
import ir.ralrenia.android.data.preferences.EncryptionHelper;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;

/**
 * Supplies SubscriptionRepository through RepModule.provideSubSubscription.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_ProvideSubSubscriptionFactory implements Factory<SubscriptionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PlanDataAccess> planDataAccessProvider;

  // The EncryptionHelper is resolved last in get(), after the Context and plan data access.
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  // No provider is called here; construction only stores the three references.
  public RepModule_ProvideSubSubscriptionFactory(Provider<Context> contextProvider, Provider<PlanDataAccess> planDataAccessProvider, Provider<EncryptionHelper> encryptionHelperProvider) {
    this.contextProvider = contextProvider;
    this.planDataAccessProvider = planDataAccessProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return provideSubSubscription(contextProvider.get(), planDataAccessProvider.get(), encryptionHelperProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider before storing them.
  public static RepModule_ProvideSubSubscriptionFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlanDataAccess> planDataAccessProvider, javax.inject.Provider<EncryptionHelper> encryptionHelperProvider) {
    return new RepModule_ProvideSubSubscriptionFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(planDataAccessProvider), Providers.asDaggerProvider(encryptionHelperProvider));
  }

  public static RepModule_ProvideSubSubscriptionFactory create(Provider<Context> contextProvider, Provider<PlanDataAccess> planDataAccessProvider, Provider<EncryptionHelper> encryptionHelperProvider) {
    return new RepModule_ProvideSubSubscriptionFactory(contextProvider, planDataAccessProvider, encryptionHelperProvider);
  }

  // Builds the repository from instances the caller already holds, with the same null check as
  // get().
  public static SubscriptionRepository provideSubSubscription(Context context, PlanDataAccess planDataAccess, EncryptionHelper encryptionHelper) {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.provideSubSubscription(context, planDataAccess, encryptionHelper));
  }
}
