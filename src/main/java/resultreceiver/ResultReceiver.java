/*
 * Parcelable holder that lets a result be sent back across processes. Writing it to a parcel
 * creates a binder callback once and sends that binder. The callback's onResult runs
 * onReceiveResult, posting it to handler when one exists. Reading it from a parcel gives an
 * instance that holds whatever asInterface returns for the binder read back.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
  ResultCallback callback;
  final Handler handler;
  final boolean local;

  public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
    @Override
    public ResultReceiver createFromParcel(Parcel inBundle) {
      return new ResultReceiver(inBundle);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
      return new ResultReceiver[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  class ResultCallbackImpl extends ResultCallback.Stub {
    ResultCallbackImpl() {
    }

    @Override
    public void onResult(int resultCode, Bundle resultData) {
      // With a handler, onReceiveResult runs on the handler's thread; without one, it runs at once
      // on whatever thread called onResult.
      if (handler != null) {
        handler.post(new ResultReceiver.ResultRunnable(resultCode, resultData));
      } else {
        ResultReceiver.this.onReceiveResult(resultCode, resultData);
      }
    }
  }

  /**
   * Empty hook that subclasses override to receive results.
   */
  protected void onReceiveResult(int resultCode, Bundle resultData) {
  }

  class ResultRunnable implements Runnable {
    final int resultCode;
    final Bundle resultData;

    ResultRunnable(int resultCode, Bundle resultData) {
      this.resultCode = resultCode;
      this.resultData = resultData;
    }

    @Override
    public void run() {
      ResultReceiver.this.onReceiveResult(resultCode, resultData);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The lock stops two concurrent writes from each creating a callback, so every parcel carries
    // the same binder.
    synchronized (this) {
      if (callback == null) {
        callback = new ResultReceiver.ResultCallbackImpl();
      }
      dest.writeStrongBinder(callback.asBinder());
    }
  }

  ResultReceiver(Parcel in) {
    // A copy read from a parcel has no handler, and its callback is null when the parcel held a
    // null binder.
    local = false;
    handler = null;
    callback = ResultCallback.Stub.asInterface(in.readStrongBinder());
  }
}
