/*
 * Carries a version code, a status code and an optional Intent across a Parcel as fields 1 to 3,
 * which SignInResultCreator reads back by the same ids.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/** Result of the sign in. */
public final class SignInResult extends ParcelableBase implements Result {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  final int versionCode;
  private int statusCode;
  private Intent data;

  SignInResult(int versionCode, int statusCode, Intent data) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.data = data;
  }

  @Override
  public Status getStatus() {
    // Only status code 0 maps to Status.f. Every other code, including negative ones, maps to
    // Status.y.
    return statusCode == 0 ? Status.f : Status.y;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int e = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, versionCode);
    ParcelWriter.writeInt(out, 2, statusCode);
    ParcelWriter.writeParcelable(out, 3, data, flags, false);
    ParcelWriter.finishHeader(out, e);
  }
}
