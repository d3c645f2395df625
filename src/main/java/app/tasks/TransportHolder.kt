package app.tasks

import wiring.Transport

/** Holds the transport that a forced upload sends through. */
class TransportHolder(@JvmField val transport: Transport)
