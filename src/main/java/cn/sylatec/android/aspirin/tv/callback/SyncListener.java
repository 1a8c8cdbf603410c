package cn.sylatec.android.aspirin.tv.callback;

/**
 * Told once how a drug box sync ended: success or failure.
 */
public interface SyncListener {

  public void onSyncSuccess();

  public void onSyncFailure();
}
