package ir.ralrenia.android.helper.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the AATextViewUnitMoney view: injects it from the view component of its activity
 * while it is constructed, so its fields are set before any attribute or text is applied by the
 * subclass.
 */
public abstract class Hilt_AATextViewUnitMoney extends AppCompatTextView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before the component call, so a second inject() from a subclass does nothing.
   */
  private boolean injected;

  Hilt_AATextViewUnitMoney(Context context) {
    super(context);
    // Injection comes right after super, before the subclass constructor body calls applyAAFont.
    inject();
  }

  Hilt_AATextViewUnitMoney(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_AATextViewUnitMoney(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // false: the view takes no fragment bindings, so it works inside any Hilt activity.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built lazily on first use, which is the inject() call in the constructor.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AATextViewUnitMoney_GeneratedInjector) this.generatedComponent()).injectAATextViewUnitMoney(UnsafeCasts.<AATextViewUnitMoney>unsafeCast(this));
    }
  }
}
