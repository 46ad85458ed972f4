/*
 * Entry point the base class casts its component to for self-injection.
 */
package app.fragment.base;

public interface ProcessingDialogFragmentInjector {
    void inject(ProcessingDialogFragment fragment);
}
