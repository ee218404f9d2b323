/*
 * Turns the KeyModule flag into a Dagger factory of Boolean. get() boxes the result of provide(),
 * which delegates to KeyModule.provide() and so always yields true.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;

public final class ActivityShowChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ActivityShowChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ActivityShowChartViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ActivityShowChartViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * A lazy holder: the JVM creates INSTANCE once, when create() first reads it.
     */
    private static final class InstanceHolder {
        static final ActivityShowChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityShowChartViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
