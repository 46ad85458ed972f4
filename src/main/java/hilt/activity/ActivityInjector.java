/*
 * Contract that the object from generatedComponent() is cast to for injection.
 */
package hilt.activity;

public interface ActivityInjector {
  void inject();
}
