package app.message;

import android.os.Parcelable;

/**
 * The basic message interface which all messages should implement.  This interface requires
 * that each message have a "body".
 */
public interface Message extends Parcelable {
  /**
   * Returns the body of this message.
   */
  String getBody();
}
