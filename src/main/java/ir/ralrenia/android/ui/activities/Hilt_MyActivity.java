/*
 * The constructor registers a context-available listener, so inject() runs as soon as the activity
 * gets a context and before initSavedStateHandleHolder. Injection and the saved-state setup both
 * go through componentManager(), which builds one ActivityComponentManager with double-checked
 * locking. After super.onCreate, the SavedStateHandleHolder comes from that manager and gets the
 * default view-model creation extras when it reports invalid. onDestroy clears the holder.
 */
package ir.ralrenia.android.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyActivity and so of every app activity: owns the activity component, injects as
 * soon as a context exists and gives view models the Hilt factory. Subclasses override inject()
 * only.
 */
public abstract class Hilt_MyActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless onCreate ran under a Hilt application, which is why onDestroy checks for
   * null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MyActivity() {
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

  private void initSavedStateHandleHolder() {
    // Only a Hilt application can hold the retained component that keeps the SavedStateHandle.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Called only from componentManager(), inside the lock, while no manager exists yet; a subclass
   * may return a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // After the first call the flag turns later calls, such as a second context callback, into
    // no-ops, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((MyActivity_GeneratedInjector) this.generatedComponent()).injectMyActivity(UnsafeCasts.<MyActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // @HiltViewModel classes are built by Hilt; any other view model falls back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
