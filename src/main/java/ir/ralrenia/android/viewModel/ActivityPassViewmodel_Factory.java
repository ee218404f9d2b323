/*
 * Produces ActivityPassViewmodel instances from a UserPreferencesRepository provider. The factory
 * stores the provider, and get() asks it for a repository and passes that to newInstance, the
 * single place that calls the constructor. The two create overloads differ only in provider type;
 * the javax.inject variant is wrapped with Providers.asDaggerProvider before it is stored.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class ActivityPassViewmodel_Factory implements Factory<ActivityPassViewmodel> {
    private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

    public ActivityPassViewmodel_Factory(
            Provider<UserPreferencesRepository> userPreferencesRepositoryProvider
    ) {
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    }

    @Override
    public ActivityPassViewmodel get() {
        // Every call results in a new view model, so repeated calls yield distinct objects.
        return newInstance(userPreferencesRepositoryProvider.get());
    }

    public static ActivityPassViewmodel_Factory create(
            javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider
    ) {
        return new ActivityPassViewmodel_Factory(Providers.asDaggerProvider(userPreferencesRepositoryProvider));
    }

    public static ActivityPassViewmodel_Factory create(
            Provider<UserPreferencesRepository> userPreferencesRepositoryProvider
    ) {
        return new ActivityPassViewmodel_Factory(userPreferencesRepositoryProvider);
    }

    public static ActivityPassViewmodel newInstance(
            UserPreferencesRepository userPreferencesRepository
    ) {
        return new ActivityPassViewmodel(userPreferencesRepository);
    }
}
