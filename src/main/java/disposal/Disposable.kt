/*
 * A single-method contract; what repeated calls do is left to implementations.
 */
package disposal

// Something that frees what it holds.
interface Disposable {
	fun dispose()
}
