/*
 * A base holder of arbitrary key-value extras, where each instance owns its own map.
 */
package viewmodel

/**
 * Extras keyed by any object, held in a mutable map that subclasses fill.
 */
abstract class CreationExtras {
    val map: MutableMap<Any, Any?> = mutableMapOf()
}
