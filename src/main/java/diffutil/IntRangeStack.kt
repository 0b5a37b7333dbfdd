package diffutil

import kotlin.error as fail
import org.apache.commons.lang3.ArrayUtils

/**
 * A data structure that behaves like a stack of integer ranges but is optimized for
 * storing value triplets (start, end, size)
 */
internal class IntRangeStack(initialCapacity: Int) {
    /**
     * Entries are stored flat: four ints per pushed range or three per triplet, so indices are
     * element offsets, not entry counts.
     */
    private var data: IntArray = IntArray(initialCapacity)
    /**
     * Counts ints, not entries; a four-value push raises it by 4.
     */
    var size = 0
        private set

    val isNotEmpty get() = size != 0

    /**
     * Removes the top element from the stack and returns it.
     */
    fun pop() = data[--size]

    /**
     * Pushes a range to this stack.
     *
     * @param oldStart The start of the range in the old list
     * @param oldEnd The end of the range in the old list
     * @param newStart The start of the range in the new list
     * @param newEnd The end of the range in the new list
     */
    fun push(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        var realTail = size
        var array = data

        // Grows once, by doubling, before writing the four values.
        if (realTail + 4 >= array.size) {
            array = grow(array)
        }

        array[realTail++] = oldStart
        array[realTail++] = oldEnd
        array[realTail++] = newStart
        array[realTail++] = newEnd
        size = realTail
    }

    /**
     * Alternative push that stores the end coordinates ([x] + [size], [y] + [size])
     * followed by the [size] as one triplet.
     */
    fun push(x: Int, y: Int, size: Int) {
        var realTail = this.size
        var array = data

        // Grows once, by doubling, before writing the three values.
        if (realTail + 3 >= array.size) {
            array = grow(array)
        }

        // Stores end points, so a triplet for x=2, y=5, size=3 is written as 5, 8, 3.
        array[realTail++] = x + size
        array[realTail++] = y + size
        array[realTail++] = size
        this.size = realTail
    }

    /**
     * Doubles the capacity of the provided array.
     */
    private fun grow(array: IntArray): IntArray {
        val newCapacity = array.size * 2
        val newData = array.copyOf(newCapacity)
        // Updates the field as well as returning the array, so later calls see the larger buffer.
        data = newData
        return newData
    }

    /**
     * Implementation of quick sort for triplets (i.e. 3 elements at a time)
     */
    fun sort() {
        val size = size

        // Sorting assumes only triplets were pushed; a stack holding four-value ranges would
        // misalign every entry.
        if (size % 3 != 0) fail("Array size not a multiple of 3")
        // Zero or one triplet is already sorted; end is the offset of the last triplet, not one
        // past it.
        if (size > 3) quickSort(0, size - 3, 3)
    }

    /**
     * @param start The start index of the current partition. Inclusive
     * @param end The end index of the current partition. Inclusive
     * @param elSize The size of an element in this array
     */
    private fun quickSort(start: Int, end: Int, elSize: Int) {
        if (start < end) {
            val p = partition(start, end, elSize)
            quickSort(start, p - elSize, elSize)
            quickSort(p + elSize, end, elSize)
        }
    }

    /**
     * @param start The start index of the current partition. Inclusive
     * @param end The end index of the current partition. Inclusive
     * @param elSize The size of an element in this array
     */
    private fun partition(start: Int, end: Int, elSize: Int): Int {
        // Starts one element before start so the first swap lands on start itself; end holds the
        // pivot entry.
        var pivot = start - elSize
        for (j in start until end step elSize) {
            if (compareEntries(j, end)) {
                pivot += elSize
                swap(pivot, j)
            }
        }
        // Places the pivot just after the last entry that sorted before it and returns that
        // offset.
        swap(pivot + elSize, end)
        return pivot + elSize
    }

    /**
     * Returns true if the object at index1 should be sorted before the object at index2
     */
    private fun compareEntries(index1: Int, index2: Int): Boolean {
        val data = data
        // Orders by the first stored value, then the second; the third never affects order. Ties
        // on both count as before, which keeps equal entries on the low side of the pivot.
        return data[index1] < data[index2] ||
                (data[index1] == data[index2] && data[index1 + 1] <= data[index2 + 1])
    }

    /**
     * Accesses an element at the given collection index
     */
    fun getAt(index: Int): Int {
        return data[index]
    }

    private fun swap(a: Int, b: Int) {
        val data = data
        // Moves a whole triplet, so both offsets must be multiples of 3.
        ArrayUtils.swap(data, a, b)
        ArrayUtils.swap(data, a + 1, b + 1)
        ArrayUtils.swap(data, a + 2, b + 2)
    }
}
