/*
 * Interface Hilt uses to inject the application instance from its root component.
 */
package ir.ralrenia.android;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
