/*
 * Sends calls through the IBinder given to the constructor, under the ISignInService descriptor.
 * Each method takes a Parcel from zaa(), writes its arguments in a fixed order, and passes it with
 * a number to zac. resolveAccount uses 9, signIn uses 12 and clearAccount uses 7. Each method
 * declares RemoteException.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

/**
 * Client-side binder proxy for the sign in service.
 */
public final class SignInServiceProxy extends zaa implements IInterface {
  SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void resolveAccount(com.google.android.gms.common.internal.k_2 accountAccessor,
                                   int id, boolean flag) throws RemoteException {
    // The receiving side reads the arguments in sequence, so this write order has to match its
    // read order.
    Parcel parcel = zaa();
    zac.zae(parcel, accountAccessor);
    parcel.writeInt(id);
    zac.zac(parcel, flag);
    zac(9, parcel);
  }

  public final void signIn(
      AccountRequest accountRequest,
      SignInCallbacks signInCallbacks)
      throws RemoteException {
    Parcel parcel = zaa();
    zac.zad(parcel, accountRequest);
    zac.zae(parcel, signInCallbacks);
    zac(12, parcel);
  }

  public final void clearAccount(int id)
      throws RemoteException {
    Parcel parcel = zaa();
    parcel.writeInt(id);
    zac(7, parcel);
  }
}
