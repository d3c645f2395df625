package files

/** Owns files that are removed once the task that used them has finished. */
class FileCleaner
