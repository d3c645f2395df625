package platform

/** Tells which platform and libraries the app runs with. */
interface PlatformInfo
