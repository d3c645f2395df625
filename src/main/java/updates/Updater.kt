/*
 * Open holder whose update replaces value; subclasses may override update.
 */
package updates

/** Keeps a value up to date. */
open class Updater(var value: Any?) {
    open fun update(newValue: Any?) {
        value = newValue
    }
}
