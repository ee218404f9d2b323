/*
 * Wraps KeyModule.provide() as a Dagger factory of Boolean. create() always returns the single
 * holder instance, and get() autoboxes the constant result.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class ActivityPassViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ActivityPassViewmodel_HiltModules_KeyModule_ProvideFactory create() {
        return ActivityPassViewmodel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ActivityPassViewmodel_HiltModules.KeyModule.provide();
    }

    /**
     * Class initialization builds INSTANCE once, the first time create() reads it, with no
     * explicit locking.
     */
    private static final class InstanceHolder {
        static final ActivityPassViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityPassViewmodel_HiltModules_KeyModule_ProvideFactory();
    }
}
