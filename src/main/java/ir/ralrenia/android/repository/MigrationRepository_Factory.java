/*
 * Builds a MigrationRepository from a FileDataAccess, a UserPreferencesRepository, a
 * SyncDataAccess and a Context, each kept as a Dagger provider from construction. get resolves the
 * four providers in that order and passes the values to newInstance, which calls the constructor.
 * The create overloads accept either Dagger or javax.inject providers.
 */
package ir.ralrenia.android.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.FileDataAccess;
import ir.ralrenia.android.data.network.da.SyncDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class MigrationRepository_Factory implements Factory<MigrationRepository> {
  private final Provider<FileDataAccess> fileDataAccessProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  /**
   * This factory takes SyncDataAccess directly, whereas the AccountRepository factory takes a
   * SyncRepository instead.
   */
  private final Provider<SyncDataAccess> daSyncProvider;

  private final Provider<Context> contextProvider;

  public MigrationRepository_Factory(Provider<FileDataAccess> fileDataAccessProvider,
      Provider<UserPreferencesRepository> dataStoreProvider,
      Provider<SyncDataAccess> daSyncProvider, Provider<Context> contextProvider) {
    this.fileDataAccessProvider = fileDataAccessProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.daSyncProvider = daSyncProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MigrationRepository get() {
    // Every call resolves each provider again; if any of them throws, no MigrationRepository is
    // built.
    return newInstance(fileDataAccessProvider.get(), dataStoreProvider.get(), daSyncProvider.get(), contextProvider.get());
  }

  public static MigrationRepository_Factory create(
      javax.inject.Provider<FileDataAccess> fileDataAccessProvider,
      javax.inject.Provider<UserPreferencesRepository> dataStoreProvider,
      javax.inject.Provider<SyncDataAccess> daSyncProvider,
      javax.inject.Provider<Context> contextProvider) {
    // asDaggerProvider wraps each javax.inject provider so both create paths store identical field
    // types.
    return new MigrationRepository_Factory(Providers.asDaggerProvider(fileDataAccessProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(daSyncProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static MigrationRepository_Factory create(
      Provider<FileDataAccess> fileDataAccessProvider,
      Provider<UserPreferencesRepository> dataStoreProvider,
      Provider<SyncDataAccess> daSyncProvider, Provider<Context> contextProvider) {
    return new MigrationRepository_Factory(fileDataAccessProvider, dataStoreProvider, daSyncProvider, contextProvider);
  }

  /**
   * Values go in as given, in the order file access, preferences, sync access, then Context.
   */
  public static MigrationRepository newInstance(FileDataAccess fileDataAccess,
      UserPreferencesRepository dataStore, SyncDataAccess daSync, Context context) {
    return new MigrationRepository(fileDataAccess, dataStore, daSync, context);
  }
}
