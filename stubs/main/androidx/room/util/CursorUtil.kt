// Stand-in for androidx.room.util's cursor helpers.
@file:JvmName("CursorUtil")

package androidx.room.util

import android.database.Cursor

fun getColumnIndex(c: Cursor, name: String): Int {
    val index = c.getColumnIndex(name)
    // Room also matches a column by name suffix on API 25 and older, while this stub stops after
    // trying the backquoted name.
    return if (index >= 0) index else c.getColumnIndex("`$name`")
}

fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = getColumnIndex(c, name)
    if (index >= 0) return index
    val available = c.columnNames.joinToString(prefix = "[", postfix = "]")
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $available")
}
