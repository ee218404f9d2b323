/*
 * Dagger factory that builds an AppDatabase by calling providesAppDatabase on a held
 * DatabaseModule instance, passing a Context from the given provider. Unlike the DAO factories,
 * the module here is an object handed to the constructor rather than a static instance.
 */
package ir.ralrenia.android.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  // The module whose method does the actual construction; it is held and reused for every get().
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Each call fetches the context and asks the module again. Whether that returns one shared
  // database is decided by the module and the component's scoping, not by this class.
  @Override
  public AppDatabase get() {
    return providesAppDatabase(module, contextProvider.get());
  }

  // Wraps a javax.inject context provider in Dagger's Provider type; the overload below takes a
  // Dagger provider directly.
  public static DatabaseModule_ProvidesAppDatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesAppDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DatabaseModule_ProvidesAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  // A null result from the module throws here instead of being handed on.
  public static AppDatabase providesAppDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(context));
  }
}
