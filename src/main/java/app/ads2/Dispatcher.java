/*
 * Issues URL requests answered through a ResponseCallback, and cancels or removes them by URL.
 */
package app.ads2;

public abstract interface Dispatcher {

  void dispatch(String url, ResponseCallback callback);

  void dispatchWithKey(String url, String key, ResponseCallback callback);

  void cancel(String url);

  void remove(String url);

}
