package logging

import android.os.IBinder
import binder.ServiceProxy

/** The logging service, through its binder. */
class LoggingService(remote: IBinder) : ServiceProxy(remote, "com.google.android.gms.clearcut.internal.IClearcutLoggerService")
