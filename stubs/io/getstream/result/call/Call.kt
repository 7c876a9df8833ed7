// Stand-in for Stream Chat UI v6 (not served): the call type that Stream requests answer through.
package io.getstream.result.call

import io.getstream.result.Result

interface Call<T : Any> {
    /** The stand-in does its work in memory, so the callback is answered at once, on the calling thread. */
    fun enqueue(callback: Callback<T>)

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }
}

internal class InMemoryCall<T : Any>(private val work: () -> Result<T>) : Call<T> {
    /**
     * The work runs before enqueue returns, whereas Stream's own calls run it in the background.
     */
    override fun enqueue(callback: Call.Callback<T>) {
        callback.onResult(work())
    }
}
