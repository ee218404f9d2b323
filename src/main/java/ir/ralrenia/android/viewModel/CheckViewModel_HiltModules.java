/*
 * Registers CheckViewModel with Hilt through two Dagger modules that share one lazy class key:
 * BindsModule binds the view model into the ViewModel map, and KeyModule adds a true flag to the
 * key set.
 */
package ir.ralrenia.android.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckViewModel_HiltModules {
  private CheckViewModel_HiltModules() {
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
    @LazyClassKey(CheckViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckViewModel.class)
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
