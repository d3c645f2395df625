package loader

/** Loads the app's native libraries. */
class LibraryLoader
