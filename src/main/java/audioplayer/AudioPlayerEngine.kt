/*
 * Read-only position and duration, exposed as nullable Int properties.
 */
package audioplayer

// The player underneath an AudioPlayerState; a value is null when the player has none.
interface AudioPlayerEngine {
	val position: Int?
	val duration: Int?
}
