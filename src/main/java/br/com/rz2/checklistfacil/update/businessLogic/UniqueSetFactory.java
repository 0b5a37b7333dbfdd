/*
 * Builds unmodifiable sets from arrays, rejecting null or repeated elements so callers get exactly
 * one entry per array slot.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class UniqueSetFactory {

    public static Set fromArray(Object[] elements) {
        Set set = new HashSet<>(elements.length);
        for (Object e : elements) {
            Objects.requireNonNull(e);
            // HashSet.add returns false for an element equal to an earlier one, so duplicates fail
            // fast.
            if (!set.add(e)) {
                throw new IllegalArgumentException("duplicate element: " + e);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
