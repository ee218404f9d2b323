/*
 * Declares one method through which Hilt injects dependencies into FragmentRaas.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentRaas_GeneratedInjector {
  void injectFragmentRaas(FragmentRaas fragmentRaas);
}
