/*
 * Reads a SignInResponse back from a Parcel. After reading the block's end offset, it reads one
 * header per field and dispatches on the field id. Id 1 is the version, id 2 a ConnectionOutcome
 * built with that class's CREATOR, and id 3 a V built with V.CREATOR. Other ids are skipped so
 * extra fields do not stop the read, and absent fields keep 0 or null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.V;

import connection.ConnectionOutcome;
import parcel.ParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int e = ParcelReader.readObjectEnd(parcel);
    int versionCode = 0;
    ConnectionOutcome connectionResult = null;
    V resolveAccountResponse = null;
    while (parcel.dataPosition() < e) {
      int i = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(i)) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, i);
          break;
        case 2:
          connectionResult =
              (ConnectionOutcome) ParcelReader.readParcelable(parcel, i, ConnectionOutcome.CREATOR);
          break;
        case 3:
          resolveAccountResponse =
              (V) ParcelReader.readParcelable(
                  parcel, i, V.CREATOR);
          break;
        default:
          ParcelReader.skipField(parcel, i);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, e);
    return new SignInResponse(versionCode, connectionResult, resolveAccountResponse);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResponse[size];
  }
}
