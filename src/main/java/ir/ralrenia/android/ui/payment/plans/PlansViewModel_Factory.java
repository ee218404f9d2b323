/*
 * Builds PlansViewModel instances, reading a PlanRepository from the stored provider each time
 * get() runs. Either create overload builds the factory, and the javax.inject form is wrapped with
 * Providers.asDaggerProvider first.
 */
package ir.ralrenia.android.ui.payment.plans;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.PlanRepository;

public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  private final Provider<PlanRepository> planRepositoryProvider;

  public PlansViewModel_Factory(Provider<PlanRepository> planRepositoryProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
  }

  @Override
  public PlansViewModel get() {
    // Each call constructs a fresh view model; this factory caches no instance.
    return newInstance(planRepositoryProvider.get());
  }

  public static PlansViewModel_Factory create(
      javax.inject.Provider<PlanRepository> planRepositoryProvider) {
    return new PlansViewModel_Factory(Providers.asDaggerProvider(planRepositoryProvider));
  }

  public static PlansViewModel_Factory create(Provider<PlanRepository> planRepositoryProvider) {
    return new PlansViewModel_Factory(planRepositoryProvider);
  }

  public static PlansViewModel newInstance(PlanRepository planRepository) {
    return new PlansViewModel(planRepository);
  }
}
