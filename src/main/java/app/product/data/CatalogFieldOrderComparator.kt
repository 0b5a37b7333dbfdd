/*
 * Sorts catalog field requests ascending by order; compareValues ranks a null before any value.
 */
package app.product.data

import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest

class  CatalogFieldOrderComparator: Comparator<CatalogFieldRequest>{
    override fun compare(
        o1: CatalogFieldRequest,
        o2: CatalogFieldRequest
    ): Int {
        return compareValues(o1.order, o2.order)
        }
    }
