/*
 * Adds ActivityPassViewmodel to Hilt's view-model maps. BindsModule binds the concrete class to
 * ViewModel under a class key given by name, and KeyModule places a constant true under that same
 * key. Both entries must use the identical key for Hilt to pair the flag with its binding.
 */
package ir.ralrenia.android.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivityPassViewmodel_HiltModules {

    private ActivityPassViewmodel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ActivityPassViewmodel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ActivityPassViewmodel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ActivityPassViewmodel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
