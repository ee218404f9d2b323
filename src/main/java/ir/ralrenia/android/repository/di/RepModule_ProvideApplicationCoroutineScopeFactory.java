package ir.ralrenia.android.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies a new CoroutineScope on every call; the module method takes no arguments, so one shared
 * factory instance serves all.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationCoroutineScope();
  }

  // The holder class is initialised on first use, so this factory instance is created lazily and
  // only once.
  public static RepModule_ProvideApplicationCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Asks RepModule for a scope each time and throws if it returns null.
  public static CoroutineScope provideApplicationCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.provideApplicationCoroutineScope());
  }

  private static final class InstanceHolder {
    static final RepModule_ProvideApplicationCoroutineScopeFactory INSTANCE = new RepModule_ProvideApplicationCoroutineScopeFactory();
  }
}
