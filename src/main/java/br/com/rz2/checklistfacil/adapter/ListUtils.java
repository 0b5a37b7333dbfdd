/*
 * Wraps exactly four arguments, nulls included, into a fixed-size list backed by a new array.
 */
package br.com.rz2.checklistfacil.adapter;

import java.util.Arrays;

import java.util.List;

public abstract class ListUtils {
    public static List asList(Object first, Object second, Object third, Object fourth) {
        return Arrays.asList(new Object[]{first, second, third, fourth});
    }
}
