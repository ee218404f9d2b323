/*
 * Dagger factory that supplies a CheckbookDao. It takes an AppDatabase from the given provider and
 * hands it to the DAO module's providesCheckBookDao. No instance is kept, so every get() repeats
 * both steps.
 */
package ir.ralrenia.android.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.CheckbookDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaosModule_ProvidesCheckBookDaoFactory implements Factory<CheckbookDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DaosModule_ProvidesCheckBookDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  // Pulls a database for each call; any reuse across calls comes from the provider's scoping, not
  // from this class.
  @Override
  public CheckbookDao get() {
    return providesCheckBookDao(databaseProvider.get());
  }

  // Converts a javax.inject provider to Dagger's Provider before building the factory; the next
  // overload skips that step.
  public static DaosModule_ProvidesCheckBookDaoFactory create(
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DaosModule_ProvidesCheckBookDaoFactory(Providers.asDaggerProvider(databaseProvider));
  }

  public static DaosModule_ProvidesCheckBookDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DaosModule_ProvidesCheckBookDaoFactory(databaseProvider);
  }

  // Throws if the module returns null, so callers never receive a null checkbook DAO.
  public static CheckbookDao providesCheckBookDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesCheckBookDao(database));
  }
}
