/*
 * Casts an arbitrary object to an accessibility-services state listener; an object of another type
 * throws ClassCastException at the cast.
 */
package accessibility;

import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener;

public abstract class AccessibilityUtils {
  public static AccessibilityServicesStateChangeListener toListener(final Object object) {
    return (AccessibilityServicesStateChangeListener) object;
  }
}
