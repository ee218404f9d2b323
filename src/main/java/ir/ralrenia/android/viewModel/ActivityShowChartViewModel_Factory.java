/*
 * Creates ActivityShowChartViewModel instances with a CheckRepository drawn from a stored
 * provider. get() reads the provider on each call and hands the repository to newInstance, which
 * makes the constructor call. create builds the factory from either a Dagger or a javax.inject
 * provider and adapts the latter.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.CheckRepository;

public final class ActivityShowChartViewModel_Factory implements Factory<ActivityShowChartViewModel> {
    private final Provider<CheckRepository> checkRepositoryProvider;

    public ActivityShowChartViewModel_Factory(Provider<CheckRepository> checkRepositoryProvider) {
        this.checkRepositoryProvider = checkRepositoryProvider;
    }

    @Override
    public ActivityShowChartViewModel get() {
        return newInstance(checkRepositoryProvider.get());
    }

    public static ActivityShowChartViewModel_Factory create(
            javax.inject.Provider<CheckRepository> checkRepositoryProvider
    ) {
        return new ActivityShowChartViewModel_Factory(Providers.asDaggerProvider(checkRepositoryProvider));
    }

    public static ActivityShowChartViewModel_Factory create(Provider<CheckRepository> checkRepositoryProvider) {
        return new ActivityShowChartViewModel_Factory(checkRepositoryProvider);
    }

    /**
     * Can also be called outside the factory when a CheckRepository is already at hand.
     */
    public static ActivityShowChartViewModel newInstance(CheckRepository checkRepository) {
        return new ActivityShowChartViewModel(checkRepository);
    }
}
