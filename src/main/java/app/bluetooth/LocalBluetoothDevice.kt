/*
 * Holds a Bluetooth device's display name and an address that may be null, as an immutable value
 * compared by both fields.
 */
package app.bluetooth

data class LocalBluetoothDevice(val name: String, val address: String?) {

}
