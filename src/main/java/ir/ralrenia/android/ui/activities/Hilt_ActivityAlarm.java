/*
 * Base for ActivityAlarm that injects its dependencies once the activity has a context: the
 * constructor registers a context-available listener, and its callback runs inject().
 */
package ir.ralrenia.android.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityAlarm extends MyActivity {
  private boolean injected = false;

  Hilt_ActivityAlarm() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set first, so later calls skip injection; the cast chain fetches this activity's component
      // and has it inject ActivityAlarm.
      injected = true;
      ((ActivityAlarm_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityAlarm(UnsafeCasts.<ActivityAlarm>unsafeCast(this));
    }
  }
}
