package sessions

/** A session's details. */
class Session(val id: String)
