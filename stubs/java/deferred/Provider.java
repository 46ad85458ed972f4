// Stand-in for Firebase's inject.Provider as Crashlytics names it (Firebase is not served).
package deferred;

public interface Provider {

    Object get();
}
