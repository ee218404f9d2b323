/*
 * Registers AlarmViewModel with Hilt through two Dagger modules that share the same lazy class
 * key: BindsModule puts the view model into the map of ViewModel bindings, and KeyModule adds a
 * true flag to the separate key set.
 */
package ir.ralrenia.android.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlarmViewModel_HiltModules {
  private AlarmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @SuppressWarnings({
        "rawtypes",
        "unchecked"
    })
    @LazyClassKey(AlarmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlarmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlarmViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings({
        "rawtypes",
        "unchecked"
    })
    public static boolean provide() {
      // The flag's value carries no data; only the presence of the key in the set matters.
      return true;
    }
  }
}
