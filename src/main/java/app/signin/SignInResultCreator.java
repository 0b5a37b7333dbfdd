/*
 * Builds a SignInResult from a Parcel by reading tagged fields until the end offset. Field 1 sets
 * the version, field 2 the status code and field 3 an Intent built through Intent.CREATOR. Any
 * other id is skipped.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int e = ParcelReader.readObjectEnd(parcel);

    int versionCode = 0;
    // If the status field is missing this stays 0, which SignInResult.getStatus maps to Status.f.
    int statusCode = 0;
    Intent intent = null;
    while (parcel.dataPosition() < e) {
      int i = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(i)) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, i);
          break;
        case 2:
          statusCode = ParcelReader.readInt(parcel, i);
          break;
        case 3:
          intent = (Intent) ParcelReader.readParcelable(parcel, i, Intent.CREATOR);
          break;
        default:
          ParcelReader.skipField(parcel, i);
          break;
      }
    }

    ParcelReader.ensureAtEnd(parcel, e);
    return new SignInResult(versionCode, statusCode, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResult[size];
  }
}
