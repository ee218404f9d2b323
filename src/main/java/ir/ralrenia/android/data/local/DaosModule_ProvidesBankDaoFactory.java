/*
 * Dagger factory that supplies a BankDao by asking the DAO module to derive one from an
 * AppDatabase taken from the given provider. Each get() call pulls the database and calls the
 * module again, and nothing is cached here.
 */
package ir.ralrenia.android.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.BankDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaosModule_ProvidesBankDaoFactory implements Factory<BankDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DaosModule_ProvidesBankDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  // The database is fetched on every call, so whether instances are shared depends on how the
  // database provider is scoped.
  @Override
  public BankDao get() {
    return providesBankDao(databaseProvider.get());
  }

  // Wraps a javax.inject provider in Dagger's own Provider type; the overload below accepts a
  // Dagger provider directly.
  public static DaosModule_ProvidesBankDaoFactory create(
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DaosModule_ProvidesBankDaoFactory(Providers.asDaggerProvider(databaseProvider));
  }

  public static DaosModule_ProvidesBankDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DaosModule_ProvidesBankDaoFactory(databaseProvider);
  }

  // Throws if the module returns null, so a null DAO never reaches callers.
  public static BankDao providesBankDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesBankDao(database));
  }
}
