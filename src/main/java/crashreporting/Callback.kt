package crashreporting

// What the app's crash calls reach: the crash reporter.
class Callback(val reporter: CrashReporter)
