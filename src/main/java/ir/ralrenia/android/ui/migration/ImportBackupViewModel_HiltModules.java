/*
 * Registers ImportBackupViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the instance into the ViewModel map under a lazy key for its class. KeyModule
 * adds true under the same key to the key set that Hilt checks to see which view models it
 * provides.
 */
package ir.ralrenia.android.ui.migration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportBackupViewModel_HiltModules {
  private ImportBackupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImportBackupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImportBackupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImportBackupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
