package loader

/** Installs native libraries into the app's library directory. */
class LibraryInstaller
