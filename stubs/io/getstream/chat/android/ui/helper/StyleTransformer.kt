// Stand-in for Stream Chat UI v6 (not served): changes a view style before a view uses it.
package io.getstream.chat.android.ui.helper

fun interface StyleTransformer<T> {
    fun transform(source: T): T
}
