/*
 * Supplies the OkHttp Call.Factory for injection by delegating to NetworkModule.okHttpCallFactory
 * with an Android Context and an AuthInterceptor taken from providers. get resolves both providers
 * and calls the module method on each invocation. The static okHttpCallFactory helper rejects a
 * null result before anything receives it.
 */
package ir.ralrenia.android.data.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.helpers.AuthInterceptor;

import okhttp3.Call;

public final class NetworkModule_OkHttpCallFactoryFactory implements Factory<Call.Factory> {
  /**
   * The module owns the real provisioning method and is held directly, not through a provider.
   */
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_OkHttpCallFactoryFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public Call.Factory get() {
    return okHttpCallFactory(module, contextProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpCallFactoryFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_OkHttpCallFactoryFactory(module, contextProvider, authInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#okHttpCallFactory(Context, AuthInterceptor)} */
  public static Call.Factory okHttpCallFactory(NetworkModule instance, Context context,
      AuthInterceptor authInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing call factory fails at injection time rather than when a request is made.
    return Preconditions.checkNotNullFromProvides(instance.okHttpCallFactory(context, authInterceptor));
  }

  /** Proxies {@link NetworkModule_OkHttpCallFactoryFactory#NetworkModule_OkHttpCallFactoryFactory} */
  public static NetworkModule_OkHttpCallFactoryFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthInterceptor> authInterceptorProvider) {
    // Both javax.inject providers are wrapped as Dagger providers before being stored.
    return new NetworkModule_OkHttpCallFactoryFactory(
        module, Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(authInterceptorProvider));
  }
}
