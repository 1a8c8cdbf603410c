/*
 * Callback interface whose single no-argument method, onRetry, implementers run to retry.
 */
package cn.sylatec.android.aspirin.tv.callback;

public interface NetworkRetryListener {
  
  public void onRetry();
}
