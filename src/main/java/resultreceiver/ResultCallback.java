/*
 * Binder interface through which one process hands a result code and an optional Bundle to
 * another. Stub is the receiving side: asInterface returns the local object when the binder lives
 * in this process and otherwise wraps it in Proxy. onTransact unpacks incoming calls into
 * onResult, and the descriptor string ties both sides together.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
  abstract class ParcelHelper {
    private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
      // A leading nonzero int marks a value that is present, while 0 means null was written.
      if (parcel.readInt() != 0) return creator.createFromParcel(parcel);
      return null;
    }
  }

  public static abstract class Stub extends Binder implements ResultCallback {
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static ResultCallback asInterface(IBinder obj) {
      IInterface iIn;
      if (obj == null) return null;
      iIn = obj.queryLocalInterface(DESCRIPTOR);
      // A binder from the same process is returned as is, so calls on it skip parceling.
      if (iIn != null && iIn instanceof ResultCallback) return (ResultCallback) iIn;
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = DESCRIPTOR;
      // For call codes from 1 to 0xffffff, enforceInterface checks that the data carries the
      // matching descriptor.
      if (code >= 1 && code <= 0xffffff) data.enforceInterface(descriptor);
      if (code == 0x5f4e5446) {
        // For this code the stub writes its descriptor string into the reply and reports the call
        // as handled.
        reply.writeString(descriptor);
        return true;
      }
      switch (code) {
        case 1: {
          // Transaction 1 reads the int code first and then the optional Bundle, in that order.
          onResult(data.readInt(), ParcelHelper.readParcelable(data, Bundle.CREATOR));
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements ResultCallback {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void onResult(int resultCode, Bundle resultData) {
      }
    }
  }

  /**
   * Built by replacing each '$' with '.'.
   */
  static String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

  void onResult(int resultCode, Bundle resultData);
}
