// Stand-in for the camera plugin's system services callback: Dart's answer to an error report.
package io.flutter.plugins.camerax;

public class SystemServicesManagerProxyApi$SystemServicesManagerImpl$1 {
    public static Object a(SystemServicesManagerProxyApi$SystemServicesManagerImpl$1 self, ResultCompat result) {
        return o3.o_2.INSTANCE;
    }
}
