/*
 * Orders TestingResult items by performedOn, ascending; compareValues puts a null performedOn
 * first.
 */
package app.di.dialog

import galrerio.cloud.app.data.model.TestingResult

class TestingResultComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TestingResult).performedOn, (o2 as TestingResult).performedOn)
    }

}
