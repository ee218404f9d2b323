/*
 * Interface whose one method injects dependencies into an AccountFragment.
 */
package ir.ralrenia.android.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
