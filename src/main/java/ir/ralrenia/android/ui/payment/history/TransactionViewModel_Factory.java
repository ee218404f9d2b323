/*
 * Builds TransactionViewModel instances for the dependency graph, pulling a PlanRepository from a
 * stored provider on each request. The static create overloads accept either provider type, and
 * newInstance holds the one constructor call, so get() and direct callers share it.
 */
package ir.ralrenia.android.ui.payment.history;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.PlanRepository;

public final class TransactionViewModel_Factory implements Factory<TransactionViewModel> {
  /**
   * Queried anew on every get(), so whether the repository instance is shared depends on how this
   * provider was bound.
   */
  private final Provider<PlanRepository> planRepositoryProvider;

  public TransactionViewModel_Factory(Provider<PlanRepository> planRepositoryProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
  }

  @Override
  public TransactionViewModel get() {
    return newInstance(planRepositoryProvider.get());
  }

  public static TransactionViewModel_Factory create(
      javax.inject.Provider<PlanRepository> planRepositoryProvider) {
    return new TransactionViewModel_Factory(Providers.asDaggerProvider(planRepositoryProvider));
  }

  public static TransactionViewModel_Factory create(
      Provider<PlanRepository> planRepositoryProvider) {
    return new TransactionViewModel_Factory(planRepositoryProvider);
  }

  public static TransactionViewModel newInstance(PlanRepository planRepository) {
    return new TransactionViewModel(planRepository);
  }
}
