/*
 * Registers VerificationOtpViewModel in Hilt's view model map through two Dagger modules, both
 * keyed by the view model class. KeyModule adds a true entry to the key set, which marks the class
 * as available. BindsModule maps the same key to the view model instance itself, typed as
 * ViewModel.
 */
package ir.ralrenia.android.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerificationOtpViewModel_HiltModules {
  private VerificationOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerificationOtpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerificationOtpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VerificationOtpViewModel vm);
  }
}
