/*
 * Keeps the most recent entries in a fixed array and overwrites the oldest once it is full,
 * locking on the array for every access.
 */
package ir.ralrenia.android.helper.logging

import java.util.Collections

class LogRingBuffer(capacity: Int) {

    /**
     * Zero or negative capacity falls back to 10.
     */
    private val actualCapacity = if (capacity <= 0) DEFAULT_CAPACITY else capacity
    private val buffer = arrayOfNulls<LogEntry>(actualCapacity)
    private var headPosition = 0

    fun add(value: LogEntry) = synchronized(buffer) {
        buffer[headPosition] = value
        headPosition = (headPosition + 1) % actualCapacity
    }

    // entries from oldest to newest
    fun all() = synchronized(buffer) {
        // Rotating left by headPosition puts the oldest slot first: with capacity 3 after adds
        // a,b,c,d the array is [d,b,c], head is 1, and the result is [b,c,d]; slots never filled
        // are dropped as nulls.
        buffer.toMutableList().apply { Collections.rotate(this, -headPosition) }
    }.filterNotNull()


    fun clear() = synchronized(buffer) {
        headPosition = 0
        buffer.fill(null)
    }

    companion object {
        const val DEFAULT_CAPACITY = 10
    }

}
