package cn.sylatec.android.aspirin.tv.callback;

/**
 * Pair of callbacks that bracket one unit of work, start then finish.
 */
public interface SyncListener {

  public void onStart();

  public void onFinish();
}
