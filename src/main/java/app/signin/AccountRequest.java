/*
 * Carries a version code and a T_2 request across a Parcel in the tagged layout that
 * AccountRequestCreator reads back. writeToParcel writes field 1, the version, and field 2, the
 * request, between beginHeader and finishHeader, passing finishHeader the offset that beginHeader
 * returned.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.T_2;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/** Parcelable wrapper around an account resolution request. */
public final class AccountRequest extends ParcelableBase {
  public static final Parcelable.Creator<AccountRequest> CREATOR =
      new AccountRequestCreator();
  final int versionCode;
  final T_2 request;

  AccountRequest(int versionCode, T_2 request) {
    this.versionCode = versionCode;
    this.request = request;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int e = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, versionCode);
    ParcelWriter.writeParcelable(out, 2, request, flags, false);
    ParcelWriter.finishHeader(out, e);
  }
}
