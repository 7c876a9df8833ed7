/*
 * Holds Int positions in a LinkedList that refuses a value already present when it is added
 * through add, returning false instead. The other overrides only delegate to LinkedList.
 */
package com.valterel.kahunas.uiUtils

import java.util.LinkedList

class RecoverQueue : LinkedList<Int>() {
    // Ignores positions that are already queued
    override fun add(element: Int): Boolean {
        // This is a linear scan, so each add takes time proportional to the queue length.
        if (contains(element)) {
            return false
        }
        return super.add(element)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: Int): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Int): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Int): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Int): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Int {
        return super.removeAt(index)
    }
}
