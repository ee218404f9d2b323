/*
 * Lets a component hand its dependencies to an existing AddCheckReceiver.
 */
package ir.ralrenia.android.receivers;

public interface AddCheckReceiver_GeneratedInjector {
  void injectAddCheckReceiver(AddCheckReceiver addCheckReceiver);
}
