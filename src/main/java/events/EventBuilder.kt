/*
 * crumb is untyped and nullable, and starts null until assigned.
 */
package events

/** Builds breadcrumb events; keeps the crumb source it was last handed. */
class EventBuilder {
    var crumb: Any? = null
}
