package json

/** A type cannot be set up for conversion. */
class ConfigurationException(message: String) : RuntimeException(message)
