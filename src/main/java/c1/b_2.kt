package c1

/**
 * Extras keyed by any object, held in a mutable map that subclasses fill.
 */
abstract class b_2 {
    val a: MutableMap<Any, Any?> = mutableMapOf()
}
