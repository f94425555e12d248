// Stand-in for androidx.work.Data: the small key-value input and output of a unit of work.
package androidx.work

class Data(values: Map<String, Any?>) {
    private val values: Map<String, Any?> = LinkedHashMap(values)

    val keyValueMap: Map<String, Any?> get() = values

    fun getString(key: String): String? = values[key] as? String
    fun getInt(key: String, defaultValue: Int): Int = (values[key] as? Int) ?: defaultValue
    fun getLong(key: String, defaultValue: Long): Long = (values[key] as? Long) ?: defaultValue
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = (values[key] as? Boolean) ?: defaultValue
    fun getFloat(key: String, defaultValue: Float): Float = (values[key] as? Float) ?: defaultValue
    fun getDouble(key: String, defaultValue: Double): Double = (values[key] as? Double) ?: defaultValue
    fun getStringArray(key: String): Array<String>? = @Suppress("UNCHECKED_CAST") (values[key] as? Array<String>)
    fun hasKeyWithValueOfType(key: String, klass: Class<*>): Boolean = values[key]?.let { klass.isInstance(it) } ?: false
    fun size(): Int = values.size

    /**
     * Array values compare by identity in this stub, so two Data holding equal string arrays are
     * unequal, unlike WorkManager's Data, which compares arrays by content.
     */
    override fun equals(other: Any?): Boolean = other is Data && other.values == values
    override fun hashCode(): Int = values.hashCode()
    override fun toString(): String = "Data {" + values.entries.joinToString(", ") { "${it.key} : ${it.value}" } + "}"

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun putString(key: String, value: String?) = apply { values[key] = value }
        fun putInt(key: String, value: Int) = apply { values[key] = value }
        fun putLong(key: String, value: Long) = apply { values[key] = value }
        fun putBoolean(key: String, value: Boolean) = apply { values[key] = value }
        fun putFloat(key: String, value: Float) = apply { values[key] = value }
        fun putDouble(key: String, value: Double) = apply { values[key] = value }
        fun putStringArray(key: String, value: Array<String>) = apply { values[key] = value }
        fun putAll(data: Data) = apply { values.putAll(data.keyValueMap) }
        fun putAll(map: Map<String, Any?>) = apply { map.forEach { (k, v) -> put(k, v) } }

        fun put(key: String, value: Any?) = apply {
            // This stub accepts any object array and rejects primitive arrays such as IntArray,
            // unlike WorkManager, which accepts primitive arrays and only arrays whose element
            // type it supports.
            require(
                value == null || value is String || value is Int || value is Long || value is Boolean ||
                    value is Float || value is Double || value is Byte || value is Array<*>
            ) { "Key $key has invalid type ${value?.javaClass}" }
            values[key] = value
        }

        fun build(): Data = Data(values)
    }

    companion object {
        @JvmField
        val EMPTY = Data(emptyMap())
    }
}

fun workDataOf(vararg pairs: Pair<String, Any?>): Data {
    val builder = Data.Builder()
    for ((key, value) in pairs) builder.put(key, value)
    return builder.build()
}

/** Merges the outputs of prerequisite work into one input. */
abstract class InputMerger {
    abstract fun merge(inputs: List<Data>): Data
}

/** Later inputs replace earlier ones under the same key. */
class OverwritingInputMerger : InputMerger() {
    override fun merge(inputs: List<Data>): Data {
        val builder = Data.Builder()
        inputs.forEach { builder.putAll(it.keyValueMap) }
        return builder.build()
    }
}
