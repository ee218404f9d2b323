/*
 * Interface whose one method injects dependencies into a MyActivity.
 */
package ir.ralrenia.android.ui.activities;

public interface MyActivity_GeneratedInjector {
  void injectMyActivity(MyActivity myActivity);
}
