/*
 * Seeds a new extras holder from an existing one. The two maps are separate objects, while the
 * values in them are shared references.
 */
package viewmodel

/**
 * Mutable extras that start out with a copy of every entry of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    init {
        // Runs once at construction, so only entries present at that moment are copied.
        map.putAll(initialExtras.map)
    }
}
