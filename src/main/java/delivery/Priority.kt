package delivery

/** How soon a transport's events are sent. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
