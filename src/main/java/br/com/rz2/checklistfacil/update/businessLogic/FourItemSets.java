/*
 * Builds an unmodifiable set of exactly four distinct, non-null elements through UniqueSetFactory.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import java.util.Set;

public abstract class FourItemSets {

    public static Set of(
            Object e1, Object e2, Object e3, Object e4) {
        return UniqueSetFactory.fromArray(new Object[]{e1, e2, e3, e4});
    }
}
