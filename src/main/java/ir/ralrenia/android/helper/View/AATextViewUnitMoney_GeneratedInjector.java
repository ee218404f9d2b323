package ir.ralrenia.android.helper.View;

/**
 * Implemented by the view component so an AATextViewUnitMoney gets its fields while it is built.
 */
public interface AATextViewUnitMoney_GeneratedInjector {
  /**
   * Called once per view from Hilt_AATextViewUnitMoney.inject, where the injected flag stops
   * repeats.
   */
  void injectAATextViewUnitMoney(AATextViewUnitMoney aATextViewUnitMoney);
}
