/*
 * Rebuilds an AccountRequest from a Parcel written by AccountRequest.writeToParcel. It reads the
 * block's end offset first, then reads one field header at a time until that offset. Field 1 is
 * kept as the version and field 2 as the T_2 request, and any other id is skipped. Fields that are
 * absent stay 0 and null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.T_2;

import parcel.ParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int e = ParcelReader.readObjectEnd(parcel);
    
    int versionCode = 0;
    T_2 request = null;
    while (parcel.dataPosition() < e) {
      int i = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(i)) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, i);
          break;
        case 2:
          request =
              (T_2) ParcelReader.readParcelable(parcel, i, T_2.CREATOR);
          break;
        default:
          ParcelReader.skipField(parcel, i);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, e);
    return new AccountRequest(versionCode, request);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AccountRequest[size];
  }
}
