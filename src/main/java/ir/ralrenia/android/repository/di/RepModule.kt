/*
 * Tells Hilt how to build the app's repositories and the helpers they share, each as one
 * application-wide instance except the coroutine scope. Hilt fills each provider's parameters from
 * other providers, so the order of methods here does not matter, but the dependency chain does:
 * BankRepository feeds CheckbookRepository, both feed CheckRepository, all three feed
 * SyncRepository, and SyncRepository feeds AccountRepository. SubscriptionRepository is shared by
 * the check, plan and account repositories, and UserPreferencesRepository by most of them.
 */
package ir.ralrenia.android.repository.di

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ir.ralrenia.android.data.local.dao.BankDao
import ir.ralrenia.android.data.local.dao.CheckDao
import ir.ralrenia.android.data.local.dao.CheckbookDao
import ir.ralrenia.android.data.network.da.AccountDataAccess
import ir.ralrenia.android.data.network.da.AdsAccess
import ir.ralrenia.android.data.network.da.BankDataAccess
import ir.ralrenia.android.data.network.da.CheckDataAccess
import ir.ralrenia.android.data.network.da.CheckbookDataAccess
import ir.ralrenia.android.data.network.da.FileDataAccess
import ir.ralrenia.android.data.network.da.PlanDataAccess
import ir.ralrenia.android.data.network.da.SyncDataAccess
import ir.ralrenia.android.data.network.da.VersionDataAccess
import ir.ralrenia.android.data.preferences.AdsPreferencesRepository
import ir.ralrenia.android.data.preferences.ApiPreferencesRepository
import ir.ralrenia.android.data.preferences.EncryptionHelper
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.repository.AdsRepository
import ir.ralrenia.android.repository.BankRepository
import ir.ralrenia.android.repository.CheckRepository
import ir.ralrenia.android.repository.CheckbookRepository
import ir.ralrenia.android.repository.MigrationRepository
import ir.ralrenia.android.repository.PlanRepository
import ir.ralrenia.android.repository.SyncRepository
import ir.ralrenia.android.repository.VersionRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@InstallIn(SingletonComponent::class)
@Module
object RepModule {

    @Singleton
    @Provides
    fun bindCheckRepository(
        dataStore: UserPreferencesRepository,
        checkDao: CheckDao,
        checkDataAccess: CheckDataAccess,
        subscriptionRepository: SubscriptionRepository,
        bankRepository: BankRepository,
        checkbookRepository: CheckbookRepository,
        @ApplicationContext context: Context
    ): CheckRepository {
        // Arguments are positional and do not follow the parameter order: the two repositories
        // come before the DAO and network access, and context precedes subscriptionRepository, so
        // any change to the CheckRepository constructor must be matched here.
        return CheckRepository(
            dataStore,
            bankRepository,
            checkbookRepository,
            checkDao,
            checkDataAccess,
            context,
            subscriptionRepository
        )
    }

    @Singleton
    @Provides
    fun bindBankRepository(
        bankDao: BankDao,
        networkDao: BankDataAccess,
        dataStore: UserPreferencesRepository
    ): BankRepository {
        return BankRepository(bankDao, networkDao, dataStore)
    }

    @Singleton
    @Provides
    fun bindCheckbookRepository(
        checkBookDao: CheckbookDao,
        checkDao: CheckDao,
        checkbookNetwork: CheckbookDataAccess,
        dataStore: UserPreferencesRepository,
        bankRepository: BankRepository,
    ): CheckbookRepository {
        // Gets CheckDao as well as its own DAO, and the BankRepository singleton that
        // bindBankRepository builds.
        return CheckbookRepository(
            checkBookDao,
            checkDao,
            checkbookNetwork,
            dataStore,
            bankRepository
        )
    }

    @Singleton
    @Provides
    fun bindAccountRepository(
        accountDataAccess: AccountDataAccess,
        dataStore: UserPreferencesRepository,
        moshi: Moshi,
        coroutineScope: CoroutineScope,
        @ApplicationContext context: Context,
        fileDataAccess: FileDataAccess,
        syncRepository: SyncRepository,
        subscriptionRepository: SubscriptionRepository
    ): AccountRepository {
        // Requesting AccountRepository builds SyncRepository and, through it, the check, bank and
        // checkbook repositories; the coroutineScope passed in is a fresh one from
        // provideApplicationCoroutineScope.
        return AccountRepository(
            accountDataAccess,
            dataStore,
            moshi,
            coroutineScope,
            context,
            fileDataAccess,
            syncRepository,
            subscriptionRepository
        )
    }

    @Singleton
    @Provides
    fun bindSyncRepository(
        dataStore: UserPreferencesRepository,
        checkRepository: CheckRepository,
        bankRepository: BankRepository,
        checkbookRepository: CheckbookRepository,
        dataAccess: SyncDataAccess,
        moshi: Moshi,
        @ApplicationContext context: Context
    ): SyncRepository {
        // context is passed before moshi, the reverse of the parameter list.
        return SyncRepository(
            dataStore,
            checkRepository,
            bankRepository,
            checkbookRepository,
            dataAccess,
            context,
            moshi
        )
    }

    @Singleton
    @Provides
    fun bindPlanRepository(
        dataStore: UserPreferencesRepository,
        planDataAccess: PlanDataAccess,
        subscriptionRepository: SubscriptionRepository
    ): PlanRepository {
        // planDataAccess goes first here although dataStore is declared first.
        return PlanRepository(planDataAccess, dataStore, subscriptionRepository)
    }

    @Singleton
    @Provides
    fun bindMigrationRepository(
        fileDataAccess: FileDataAccess,
        dataStore: UserPreferencesRepository,
        daSync: SyncDataAccess,
        @ApplicationContext context: Context
    ): MigrationRepository {
        // Takes SyncDataAccess directly rather than SyncRepository, so building it does not pull
        // in the check, bank or checkbook repositories.
        return MigrationRepository(fileDataAccess, dataStore, daSync, context)
    }

    @Provides
    fun provideApplicationCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @Singleton
    @Provides
    fun provideSubSubscription(
        @ApplicationContext context: Context,
        planDataAccess: PlanDataAccess,
        encryptionHelper: EncryptionHelper
    ): SubscriptionRepository {
        // Built from PlanDataAccess rather than PlanRepository; since PlanRepository takes
        // SubscriptionRepository, depending on it here would form a cycle, which Dagger rejects
        // when compiling.
        return SubscriptionRepository(context, planDataAccess, encryptionHelper)
    }

    @Singleton
    @Provides
    fun provideVersionRepository(
        versionDa: VersionDataAccess, dataStore: UserPreferencesRepository,
        apiCache: ApiPreferencesRepository
    ): VersionRepository {
        return VersionRepository(versionDa, dataStore, apiCache)
    }

    @Singleton
    @Provides
    fun bindAdsRepository(
        dao: AdsAccess,
        adsDataStore: AdsPreferencesRepository
    ): AdsRepository {
        return AdsRepository(dao, adsDataStore)
    }

    @Singleton
    @Provides
    fun provideAdsDataStore(
        @ApplicationContext context: Context,
        moshi: Moshi
    ): AdsPreferencesRepository {
        // A singleton, so AdsRepository and every other injection point share one
        // AdsPreferencesRepository.
        return AdsPreferencesRepository(context, moshi)
    }
}
