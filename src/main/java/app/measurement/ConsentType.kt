package app.measurement

/** The kinds of consent that measurement checks. */
enum class ConsentType { ANALYTICS_STORAGE }
