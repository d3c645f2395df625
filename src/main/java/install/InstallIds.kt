/*
 * A fun interface, so a lambda can supply the ids; installationId may be null.
 */
package install

/** The ids of this installation; installationId is null when not yet known. */
class InstallIds(@JvmField val installationId: String?)

/** Reads the current installation ids. */
fun interface InstallIdProvider {
    fun getInstallIds(): InstallIds
}
