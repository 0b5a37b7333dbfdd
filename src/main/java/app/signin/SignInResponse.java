/*
 * Holds the outcome of a sign-in: a version code, a ConnectionOutcome and a V value, none of which
 * change after construction. writeToParcel writes them as fields 1, 2 and 3 inside a header-framed
 * block, and SignInResponseCreator reads back the same ids, so both must keep the same numbering.
 * The constructor is package-private, so instances are built by the creator or other code in
 * app.signin.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.V;

import connection.ConnectionOutcome;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/** Response from a sign-in request. */
public final class SignInResponse extends ParcelableBase {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  final int versionCode;
  private final ConnectionOutcome connectionResult;
  private final V resolveAccountResponse;

  SignInResponse(
      int versionCode,
      ConnectionOutcome connectionResult,
      V resolveAccountResponse) {
    this.versionCode = versionCode;
    this.connectionResult = connectionResult;
    this.resolveAccountResponse = resolveAccountResponse;
  }

  /** Gets the connection result. */
  public ConnectionOutcome getConnectionResult() {
    return connectionResult;
  }

  /** Gets the resolve account response. */
  public V getResolveAccountResponse() {
    return resolveAccountResponse;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int e = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, versionCode);
    ParcelWriter.writeParcelable(out, 2, connectionResult, flags, false);
    ParcelWriter.writeParcelable(out, 3, resolveAccountResponse, flags, false);
    ParcelWriter.finishHeader(out, e);
  }
}
