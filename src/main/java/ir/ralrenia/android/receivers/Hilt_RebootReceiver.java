package ir.ralrenia.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects RebootReceiver fields from the singleton component on the first broadcast; the
 * subclass must call super.onReceive before it reads them.
 */
public abstract class Hilt_RebootReceiver extends BroadcastReceiver {
  /**
   * Volatile, so a thread that reads true outside the lock also sees the fields that injection
   * wrote.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_RebootReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The system may deliver broadcasts on several threads, so the first injection is locked.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((RebootReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRebootReceiver(UnsafeCasts.<RebootReceiver>unsafeCast(this));
          // This is set only once the injector returns; if injection throws, it stays false and a
          // later broadcast injects again.
          injected = true;
        }
      }
    }
  }
}
