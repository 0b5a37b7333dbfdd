/*
 * Holds one fixed int constant, set once in the static initializer.
 */
package config;

public abstract class ThemeResources {
  public static final int THEME;

  static {
    THEME = 0x7f1400a2;
  }
}
