/*
 * Splits a packed Long into top padding (high 32 bits) and bottom padding (low 32 bits).
 */
package text.layout

object PackedPadding {
  fun normalize(packedValue: Long): Long {
    return packedValue
  }

  fun unpackBottom(l: Long): Int {
    return (l and 0xffffffffL).toInt()
  }

  fun unpackTop(l: Long): Int {
    return (l shr 32).toInt()
  }
}
