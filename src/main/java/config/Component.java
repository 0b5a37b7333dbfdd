/*
 * Factory contract that lists its dependencies and builds an object from a Context.
 */
package config;

import android.content.Context;

import java.util.List;

public interface Component<T> {
  List dependencies();

  Object create(Context context);
}
