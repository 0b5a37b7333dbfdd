/*
 * Handles incoming transactions for the ISignInCallbacks descriptor passed to its superclass. zaa
 * switches on the code and reads that code's arguments from data. Codes 3, 4, 6, 7 and 9 discard
 * what they read, while code 8 passes its SignInResponse to the subclass.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import connection.ConnectionOutcome;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {

  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  // Reads incoming transactions; only the sign-in response (code 8) is passed on.
  @Override
  protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 3:
        // The arguments are read in the order the sender wrote them, even though none of them is
        // used afterwards.
        ConnectionOutcome connectionResult =
            (ConnectionOutcome) zac.zaa(data, ConnectionOutcome.CREATOR);
        SignInResult signInResult =
            (SignInResult) zac.zaa(data, SignInResult.CREATOR);
        zac.zab(data);
        break;
      case 4:
        Status status = (Status) zac.zaa(data, Status.CREATOR);
        zac.zab(data);
        break;
      case 6:
        status = (Status) zac.zaa(data, Status.CREATOR);
        zac.zab(data);
        break;
      case 7:
        status = (Status) zac.zaa(data, Status.CREATOR);
        GoogleSignInAccount googleSignInAccount =
            (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
        zac.zab(data);
        break;
      case 8:
        SignInResponse signInResponse =
            (SignInResponse) zac.zaa(data, SignInResponse.CREATOR);
        zac.zab(data);
        onSignInResponse(signInResponse);
        break;
      case 9:
        ListResult listResult = (ListResult) zac.zaa(data, ListResult.CREATOR);
        zac.zab(data);
        break;
      default:
        // Returning false without touching reply signals that this code is not handled here.
        return false;
    }
    // Every handled code, including those whose arguments are discarded, writes a no-exception
    // header before returning true.
    reply.writeNoException();
    return true;
  }
}
