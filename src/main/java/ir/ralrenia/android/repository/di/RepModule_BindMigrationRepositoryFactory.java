/*
 * Builds a MigrationRepository for Dagger from four dependencies: file data access, the user
 * preferences store, sync data access and an Android Context. The constructor only stores the four
 * providers, and nothing is resolved until get() runs. get() takes one value from each provider
 * and passes them to the static bindMigrationRepository. That method calls the RepModule object
 * and rejects a null result, so get() and direct callers of the static method pass through the
 * same null check.
 */
package ir.ralrenia.android.repository.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.FileDataAccess;
import ir.ralrenia.android.data.network.da.SyncDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.MigrationRepository;

/**
 * Supplies MigrationRepository through RepModule.bindMigrationRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindMigrationRepositoryFactory implements Factory<MigrationRepository> {
  private final Provider<FileDataAccess> fileDataAccessProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<SyncDataAccess> daSyncProvider;

  private final Provider<Context> contextProvider;

  public RepModule_BindMigrationRepositoryFactory(Provider<FileDataAccess> fileDataAccessProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<SyncDataAccess> daSyncProvider, Provider<Context> contextProvider) {
    this.fileDataAccessProvider = fileDataAccessProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.daSyncProvider = daSyncProvider;
    this.contextProvider = contextProvider;
  }

  // Arguments are evaluated left to right, so the providers are asked in this order: file data
  // access, preferences, sync, then context. If one provider throws, the ones after it are never
  // called.
  @Override
  public MigrationRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindMigrationRepository(fileDataAccessProvider.get(), dataStoreProvider.get(), daSyncProvider.get(), contextProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields have
  // the same type as with the other overload.
  public static RepModule_BindMigrationRepositoryFactory create(javax.inject.Provider<FileDataAccess> fileDataAccessProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<SyncDataAccess> daSyncProvider, javax.inject.Provider<Context> contextProvider) {
    return new RepModule_BindMigrationRepositoryFactory(Providers.asDaggerProvider(fileDataAccessProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(daSyncProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static RepModule_BindMigrationRepositoryFactory create(Provider<FileDataAccess> fileDataAccessProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<SyncDataAccess> daSyncProvider, Provider<Context> contextProvider) {
    return new RepModule_BindMigrationRepositoryFactory(fileDataAccessProvider, dataStoreProvider, daSyncProvider, contextProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if RepModule returns null; otherwise
  // the value is returned unchanged.
  public static MigrationRepository bindMigrationRepository(FileDataAccess fileDataAccess, UserPreferencesRepository dataStore, SyncDataAccess daSync, Context context) {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindMigrationRepository(fileDataAccess, dataStore, daSync, context));
  }
}
