package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/** Result of the list. */
public final class ListResult extends ParcelableBase implements Result {
  public static final Parcelable.Creator<ListResult> CREATOR = new ListResultCreator();
  private final List items;
  private final String message;

  /**
   * @param items the listed items
   * @param message the status is a success when this is non-null
   */
  public ListResult(List items, String message) {
    this.items = items;
    this.message = message;
  }

  /**
   * Success depends only on message being non-null; items may be null either way.
   */
  @Override
  public Status getStatus() {
    return message != null ? Status.f : Status.y;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Field ids 1 and 2 must match ListResultCreator.
    int e = ParcelWriter.beginHeader(out);
    ParcelWriter.writeList(out, 1, items, false);
    ParcelWriter.writeString(out, 2, message, false);
    ParcelWriter.finishHeader(out, e);
  }
}
