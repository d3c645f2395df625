// Stand-in for the camera plugin's system services callback: Dart's answer to an error report.
package io.flutter.plugins.camerax;

import kotlin.Unit;

public class SystemServicesManagerProxyApi$SystemServicesManagerImpl$1 {
    public static Object a(SystemServicesManagerProxyApi$SystemServicesManagerImpl$1 self, ResultCompat result) {
        return Unit.INSTANCE;
    }
}
