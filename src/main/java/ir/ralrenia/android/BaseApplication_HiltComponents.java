/*
 * Declares the Dagger component tree that Hilt builds for the application. SingletonC is the root,
 * with a service child and an activity-retained child. The activity-retained child parents the
 * activity and view-model components, and fragment, view and view-with-fragment components hang
 * below the activity. The small builder modules at the end create each parent-child link: each
 * names a subcomponent and binds its Builder to Hilt's builder type, so Hilt's component managers
 * fetch a builder from the parent and build the child. Each component also implements the injector
 * interfaces of the classes it injects, so Hilt casts the component to that interface and calls
 * inject.
 */
package ir.ralrenia.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.ralrenia.android.data.local.DaosModule;
import ir.ralrenia.android.data.local.DatabaseModule;
import ir.ralrenia.android.data.network.di.NetworkModule;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney_GeneratedInjector;
import ir.ralrenia.android.receivers.AddCheckReceiver_GeneratedInjector;
import ir.ralrenia.android.receivers.RebootReceiver_GeneratedInjector;
import ir.ralrenia.android.repository.di.RepModule;
import ir.ralrenia.android.ui.account.AccountFragment_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityAdd_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityAlarm_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityKeypad_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityMain_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityPass_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityReminder_GeneratedInjector;
import ir.ralrenia.android.ui.activities.ActivityShowChart_GeneratedInjector;
import ir.ralrenia.android.ui.activities.MyActivity_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentArchive_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentBackup_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentComposeDialog_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentCompose_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentHelp_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentHome_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentListCheckMain_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentMains_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentRaas_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentSettings_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.FragmentSupport_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.MyFragment_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.checkbooks.DialogFragmentAddCheckbook_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbookActives_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbookArchives_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbooks_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentChecks_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAddSampleCheck_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCheck_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCounterParty_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentDateType_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentMoney_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentPassiveCheck_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentReminderAddCheck_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSecurity_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSound_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogRequestPermissions_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.DialogRules_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.dialog.MyDialogFragment_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.reports.DialogFragmentCreateReport_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.reports.DialogFragmentFilter_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.reports.FragmentCheckListReport_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.reports.FragmentExportList_GeneratedInjector;
import ir.ralrenia.android.ui.fragments.reports.FragmentReportMain_GeneratedInjector;
import ir.ralrenia.android.ui.migration.ImportBackupViewModel_HiltModules;
import ir.ralrenia.android.ui.payment.SubscriptionViewModel_HiltModules;
import ir.ralrenia.android.ui.payment.history.TransactionViewModel_HiltModules;
import ir.ralrenia.android.ui.payment.plans.PlansViewModel_HiltModules;
import ir.ralrenia.android.viewModel.AccountViewModel_HiltModules;
import ir.ralrenia.android.viewModel.ActivityPassViewmodel_HiltModules;
import ir.ralrenia.android.viewModel.ActivityShowChartViewModel_HiltModules;
import ir.ralrenia.android.viewModel.AddCheckViewModel_HiltModules;
import ir.ralrenia.android.viewModel.AlarmViewModel_HiltModules;
import ir.ralrenia.android.viewModel.BankViewModel_HiltModules;
import ir.ralrenia.android.viewModel.CheckListViewModel_HiltModules;
import ir.ralrenia.android.viewModel.CheckViewModel_HiltModules;
import ir.ralrenia.android.viewModel.CheckbookViewModel_HiltModules;
import ir.ralrenia.android.viewModel.DialogFragmentSoundViewModel_HiltModules;
import ir.ralrenia.android.viewModel.FragmentHomeViewModel_HiltModules;
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel_HiltModules;
import ir.ralrenia.android.viewModel.MainViewModel_HiltModules;
import ir.ralrenia.android.viewModel.ProfileViewModel_HiltModules;
import ir.ralrenia.android.viewModel.UpdateViewModel_HiltModules;
import ir.ralrenia.android.viewModel.VerificationOtpViewModel_HiltModules;
import ir.ralrenia.android.workers.DataSyncWorker_HiltModule;
import ir.ralrenia.android.workers.UpdateProfileWorker_HiltModule;
import ir.ralrenia.android.workers.di.HiltWorkerFactoryEntryPoint;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested components and modules; Dagger reads their annotations
 * at build time and generates the concrete component classes from them.
 */
public final class BaseApplication_HiltComponents {

    /**
     * Private, so the holder is never instantiated; it has no state of its own.
     */
    private BaseApplication_HiltComponents() {
    }


    /**
     * A component whose lifetime is the life of the application.
     */
    @Component(
            modules = {
                    ApplicationContextModule.class,
                    ActivityRetainedCBuilderModule.class,
                    ServiceCBuilderModule.class,
                    DaosModule.class,
                    DataSyncWorker_HiltModule.class,
                    DatabaseModule.class,
                    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                    HiltWrapper_WorkerFactoryModule.class,
                    NetworkModule.class,
                    RepModule.class,
                    UpdateProfileWorker_HiltModule.class
            }
    )
    @Singleton
    public abstract static class SingletonC
            implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent,
            BaseApplication_GeneratedInjector,
            AddCheckReceiver_GeneratedInjector,
            RebootReceiver_GeneratedInjector,
            HiltWorkerFactoryEntryPoint {
    }

    /**
     * A component whose lifetime is the life of the service.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * A component whose lifetime is the life of an activity retained instance.
     */
    @Subcomponent(
            modules = {
                    AccountViewModel_HiltModules.KeyModule.class,
                    ActivityPassViewmodel_HiltModules.KeyModule.class,
                    ActivityShowChartViewModel_HiltModules.KeyModule.class,
                    AddCheckViewModel_HiltModules.KeyModule.class,
                    AlarmViewModel_HiltModules.KeyModule.class,
                    BankViewModel_HiltModules.KeyModule.class,
                    ActivityCBuilderModule.class,
                    ViewModelCBuilderModule.class,
                    CheckListViewModel_HiltModules.KeyModule.class,
                    CheckViewModel_HiltModules.KeyModule.class,
                    CheckbookViewModel_HiltModules.KeyModule.class,
                    DialogFragmentSoundViewModel_HiltModules.KeyModule.class,
                    FragmentHomeViewModel_HiltModules.KeyModule.class,
                    FragmentSettingViewmodel_HiltModules.KeyModule.class,
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                    HiltWrapper_SavedStateHandleModule.class,
                    ImportBackupViewModel_HiltModules.KeyModule.class,
                    MainViewModel_HiltModules.KeyModule.class,
                    PlansViewModel_HiltModules.KeyModule.class,
                    ProfileViewModel_HiltModules.KeyModule.class,
                    SubscriptionViewModel_HiltModules.KeyModule.class,
                    TransactionViewModel_HiltModules.KeyModule.class,
                    UpdateViewModel_HiltModules.KeyModule.class,
                    VerificationOtpViewModel_HiltModules.KeyModule.class
            }
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC
            implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        // ActivityRetainedC becomes a child of the root through ActivityRetainedCBuilderModule,
        // and its @ActivityRetainedScoped bindings are shared by every activity component it
        // builds, so they outlive a recreated activity. It installs ActivityCBuilderModule and
        // ViewModelCBuilderModule, which makes both ActivityC and ViewModelC its children. The
        // KeyModules register each Hilt view model's key here, and the activity and fragment
        // factories read that set to decide which requested view models they create through
        // ViewModelC. The lifecycle entry point lets Hilt reach the retained lifecycle for cleanup
        // callbacks.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * A component whose lifetime is the life of an activity.
     */
    @Subcomponent(
            modules = {
                    FragmentCBuilderModule.class,
                    ViewCBuilderModule.class,
                    HiltWrapper_ActivityModule.class,
                    HiltWrapper_DefaultViewModelFactories_ActivityModule.class
            }
    )
    public abstract static class ActivityC
            implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent,
            ActivityAdd_GeneratedInjector,
            ActivityAlarm_GeneratedInjector,
            ActivityKeypad_GeneratedInjector,
            ActivityMain_GeneratedInjector,
            ActivityPass_GeneratedInjector,
            ActivityReminder_GeneratedInjector,
            ActivityShowChart_GeneratedInjector,
            MyActivity_GeneratedInjector {
        // ActivityC is a child of ActivityRetainedC, so activities see retained-scoped and
        // singleton bindings but get a fresh component per activity instance. It installs
        // FragmentCBuilderModule and ViewCBuilderModule, making fragments and plain views its
        // children. DefaultViewModelFactories.ActivityEntryPoint hands activities the Hilt
        // view-model factory built from the retained key set. The activity creator entry point
        // supports that factory. The injector interfaces give Hilt an inject method for each
        // listed activity.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * A component whose lifetime is the life of the ViewModel scoped to an activity retained instance.
     */
    @Subcomponent(
            modules = {
                    AccountViewModel_HiltModules.BindsModule.class,
                    ActivityPassViewmodel_HiltModules.BindsModule.class,
                    ActivityShowChartViewModel_HiltModules.BindsModule.class,
                    AddCheckViewModel_HiltModules.BindsModule.class,
                    AlarmViewModel_HiltModules.BindsModule.class,
                    BankViewModel_HiltModules.BindsModule.class,
                    CheckListViewModel_HiltModules.BindsModule.class,
                    CheckViewModel_HiltModules.BindsModule.class,
                    CheckbookViewModel_HiltModules.BindsModule.class,
                    DialogFragmentSoundViewModel_HiltModules.BindsModule.class,
                    FragmentHomeViewModel_HiltModules.BindsModule.class,
                    FragmentSettingViewmodel_HiltModules.BindsModule.class,
                    HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                    ImportBackupViewModel_HiltModules.BindsModule.class,
                    MainViewModel_HiltModules.BindsModule.class,
                    PlansViewModel_HiltModules.BindsModule.class,
                    ProfileViewModel_HiltModules.BindsModule.class,
                    SubscriptionViewModel_HiltModules.BindsModule.class,
                    TransactionViewModel_HiltModules.BindsModule.class,
                    UpdateViewModel_HiltModules.BindsModule.class,
                    VerificationOtpViewModel_HiltModules.BindsModule.class
            }
    )
    public abstract static class ViewModelC
            implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        // ViewModelC is a child of ActivityRetainedC, and a new one is built per view model, so a
        // view model can use retained-scoped bindings but no activity or fragment bindings. Each
        // BindsModule contributes one view model provider to the map that
        // HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes. The factory looks a requested
        // class up in the retained key set and then in this map, so both must name the same view
        // models. These lists pair up: every KeyModule in ActivityRetainedC has a BindsModule
        // here.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * A component whose lifetime is the life of a fragment.
     */
    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    public abstract static class FragmentC
            implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent,
            AccountFragment_GeneratedInjector,
            FragmentArchive_GeneratedInjector,
            FragmentBackup_GeneratedInjector,
            FragmentComposeBottomSheet_GeneratedInjector,
            FragmentComposeDialog_GeneratedInjector,
            FragmentCompose_GeneratedInjector,
            FragmentHelp_GeneratedInjector,
            FragmentHome_GeneratedInjector,
            FragmentListCheckMain_GeneratedInjector,
            FragmentMains_GeneratedInjector,
            FragmentRaas_GeneratedInjector,
            FragmentSettings_GeneratedInjector,
            FragmentSupport_GeneratedInjector,
            MyFragment_GeneratedInjector,
            DialogFragmentAddCheckbook_GeneratedInjector,
            FragmentCheckbookActives_GeneratedInjector,
            FragmentCheckbookArchives_GeneratedInjector,
            FragmentCheckbooks_GeneratedInjector,
            FragmentChecks_GeneratedInjector,
            DialogFragmentAddSampleCheck_GeneratedInjector,
            DialogFragmentAlert_GeneratedInjector,
            DialogFragmentCheck_GeneratedInjector,
            DialogFragmentCounterParty_GeneratedInjector,
            DialogFragmentDateType_GeneratedInjector,
            DialogFragmentMoney_GeneratedInjector,
            DialogFragmentPassiveCheck_GeneratedInjector,
            DialogFragmentReminderAddCheck_GeneratedInjector,
            DialogFragmentSecurity_GeneratedInjector,
            DialogFragmentShowHelp_GeneratedInjector,
            DialogFragmentSort_GeneratedInjector,
            DialogFragmentSound_GeneratedInjector,
            DialogRequestPermissions_GeneratedInjector,
            DialogRules_GeneratedInjector,
            MyDialogFragment_GeneratedInjector,
            DialogFragmentCreateReport_GeneratedInjector,
            DialogFragmentFilter_GeneratedInjector,
            FragmentCheckListReport_GeneratedInjector,
            FragmentExportList_GeneratedInjector,
            FragmentReportMain_GeneratedInjector {
        // FragmentC is a child of ActivityC, so a fragment can use its host activity's bindings as
        // well as retained and singleton ones. It installs ViewWithFragmentCBuilderModule, which
        // puts ViewWithFragmentC below it. DefaultViewModelFactories.FragmentEntryPoint supplies
        // fragments with the Hilt view-model factory. The long injector list covers plain
        // fragments, dialog fragments, checkbook and report screens alike; each listed class is
        // injected through this component.
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * A component whose lifetime is the life of a view.
     */
    @Subcomponent
    public abstract static class ViewC
            implements ViewComponent,
            GeneratedComponent,
            AATextViewUnitMoney_GeneratedInjector {
        /**
         * ViewC is a child of ActivityC, not of FragmentC, so a view injected here sees activity
         * bindings but no fragment bindings. It injects the money text view through its injector
         * interface and installs no modules of its own.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * A component whose lifetime is the life of a view with its parent fragment.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC
            implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * ViewWithFragmentC is the only child of FragmentC; it installs no modules and implements
         * no injector interface, so it offers only bindings inherited from the fragment chain.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Installed only on FragmentC; the subcomponents attribute makes ViewWithFragmentC a child of
     * FragmentC and lets Dagger supply its Builder there.
     */
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        /**
         * Exposes the concrete builder as Hilt's ViewWithFragmentComponentBuilder, the type that
         * FragmentC's ViewWithFragmentComponentBuilderEntryPoint returns to Hilt's view component
         * manager.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed on ActivityC, which is what makes FragmentC a child of the activity component.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        /**
         * Lets FragmentComponentManager obtain the fragment builder from ActivityC, through the
         * entry point that ActivityC implements, under Hilt's generic builder type.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Also installed on ActivityC, so plain views get their component from the activity rather
     * than from a fragment.
     */
    @dagger.Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        /**
         * Maps ViewC.Builder to ViewComponentBuilder, the type returned by ActivityC's
         * ViewComponentBuilderEntryPoint.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed on ActivityRetainedC, so view-model components are built from the retained
     * component rather than from an activity.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        /**
         * Gives HiltViewModelFactory a ViewModelComponentBuilder; it builds one ViewModelC for
         * each view model it creates.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed on ActivityRetainedC, linking each activity component to the retained component
     * shared across recreations.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * ActivityComponentManager reads this builder through the entry point that
         * ActivityRetainedC implements, then builds ActivityC for the activity.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed on the root SingletonC, so the retained component is a direct child of the
     * application component.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        /**
         * Reached through the root's ActivityRetainedComponentBuilderEntryPoint; Hilt builds the
         * retained component from it.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed on SingletonC, making ServiceC a direct child of the root.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        /**
         * ServiceComponentManager obtains this builder through the root's entry point and builds
         * ServiceC per service.
         */
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
