/*
 * Holds the ActivityShowChartViewModel class name that serves as the lazy map key for BindsModule.
 */
package ir.ralrenia.android.viewModel;

public final class ActivityShowChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "ir.ralrenia.android.viewModel.ActivityShowChartViewModel";

    static ActivityShowChartViewModel keepFieldType;
}
