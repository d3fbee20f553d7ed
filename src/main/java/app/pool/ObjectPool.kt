/*
 * Keeps up to maxSize spare instances in a fixed array used as a stack. release and releaseUnique
 * push at index size, and acquire pops the top, so the last instance returned is the first handed
 * out.
 */
package app.pool

class ObjectPool(maxSize: Int) {
    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    @JvmField
    val pool = arrayOfNulls<Any?>(maxSize)

    @JvmField
    var size = 0

    constructor() : this(256)

    /**
     * Returns null when the pool is empty. The vacated slot is set to null so the pool keeps no
     * reference to an object it has handed out.
     */
    fun acquire(): Any? =
        if (size > 0) {
            val lastIndex = size - 1
            val instance = pool[lastIndex] as Any
            pool[lastIndex] = null
            size--
            instance
        } else {
            null
        }

    /**
     * When the pool is full, the instance is silently dropped; a null instance is not pooled.
     */
    fun release(instance: Poolable?) {
        if (instance != null && size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    fun releaseUnique(instance: Any): Boolean {
        var i = 0
        val N = size
        while (i < N) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
            i++
        }
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
