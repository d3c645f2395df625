// Stand-in for the camera plugin's analyzer callback: Dart's answer to an analyze call.
package io.flutter.plugins.camerax;

import kotlin.Unit;

public class AnalyzerProxyApi$AnalyzerImpl$1 {
    public static Object a(AnalyzerProxyApi$AnalyzerImpl$1 self, ResultCompat result) {
        return Unit.INSTANCE;
    }
}
