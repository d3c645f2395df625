/*
 * Mutable settings read when a JsonMapper is built; nulls are written by default.
 */
package serialization

/** How a [JsonMapper] writes JSON; fields that are null are written only with [serializeNulls]. */
class JsonOptions {
    @JvmField var serializeNulls = true
}
