package c1

/**
 * Mutable extras that start out with a copy of every entry of [initialExtras].
 */
class c_2(initialExtras: b_2) : b_2() {
    init {
        // Runs once at construction, so only entries present at that moment are copied.
        a.putAll(initialExtras.a)
    }
}
