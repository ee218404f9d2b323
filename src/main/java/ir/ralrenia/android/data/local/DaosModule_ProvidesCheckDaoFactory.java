/*
 * Dagger factory that supplies a CheckDao by passing an AppDatabase from its provider to the DAO
 * module. Nothing is cached, so each get() fetches the database and asks the module again.
 */
package ir.ralrenia.android.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.CheckDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaosModule_ProvidesCheckDaoFactory implements Factory<CheckDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DaosModule_ProvidesCheckDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  // Calls the database provider every time; whether the same database comes back depends on how
  // that provider is scoped.
  @Override
  public CheckDao get() {
    return providesCheckDao(databaseProvider.get());
  }

  // This overload adapts a javax.inject provider into Dagger's Provider type, and the one below
  // takes a Dagger provider as is.
  public static DaosModule_ProvidesCheckDaoFactory create(
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DaosModule_ProvidesCheckDaoFactory(Providers.asDaggerProvider(databaseProvider));
  }

  public static DaosModule_ProvidesCheckDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DaosModule_ProvidesCheckDaoFactory(databaseProvider);
  }

  // Throws instead of returning null if the module gives back no DAO.
  public static CheckDao providesCheckDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesCheckDao(database));
  }
}
