// Stand-in for the camera plugin's analyzer callback: Dart's answer to an analyze call.
package io.flutter.plugins.camerax;

public class AnalyzerProxyApi$AnalyzerImpl$1 {
    public static Object a(AnalyzerProxyApi$AnalyzerImpl$1 self, ResultCompat result) {
        return o3.o_2.INSTANCE;
    }
}
