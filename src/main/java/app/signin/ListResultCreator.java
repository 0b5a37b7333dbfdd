/*
 * Rebuilds a ListResult from a Parcel by looping over tagged fields up to the end offset read
 * first. Field 1 becomes the item list and field 2 the message, and any other id is skipped.
 * Fields that are absent stay null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class ListResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int e = ParcelReader.readObjectEnd(parcel);
    ArrayList items = null;
    String message = null;
    while (parcel.dataPosition() < e) {
      int i = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(i)) {
        case 1:
          items = ParcelReader.readList(parcel, i);
          break;
        case 2:
          message = ParcelReader.readString(parcel, i);
          break;
        default:
          ParcelReader.skipField(parcel, i);
          break;
      }
    }
    // Called only after the loop has reached the end offset, so each field has been read or
    // skipped.
    ParcelReader.ensureAtEnd(parcel, e);
    return new ListResult(items, message);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ListResult[size];
  }
}
