/*
 * Lets a component hand its dependencies to an existing RebootReceiver.
 */
package ir.ralrenia.android.receivers;

public interface RebootReceiver_GeneratedInjector {
  void injectRebootReceiver(RebootReceiver rebootReceiver);
}
