/*
 * Adds ActivityShowChartViewModel to Hilt's two view-model maps, keyed by class name rather than
 * by a loaded Class. BindsModule's abstract binds maps the key to the instance Dagger constructs,
 * typed as ViewModel. KeyModule's provide puts true under the same key so that Hilt's key set
 * lists it.
 */
package ir.ralrenia.android.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivityShowChartViewModel_HiltModules {

    private ActivityShowChartViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ActivityShowChartViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ActivityShowChartViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ActivityShowChartViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
