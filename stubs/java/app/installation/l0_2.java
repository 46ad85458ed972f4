// Stand-in for Crashlytics' session reporting coordinator as the shrinker named it
// (app.installation.l0_2).
package app.installation;

public final class l0_2 {
}
