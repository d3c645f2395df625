package http

/** A route that connections to a server are made over. */
class ConnectionRoute
