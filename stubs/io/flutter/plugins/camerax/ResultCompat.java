// Stand-in for the camera plugin's ResultCompat: a result handed to Java code.
package io.flutter.plugins.camerax;

public class ResultCompat {
    public final o3.i result;

    public ResultCompat(o3.i result) {
        this.result = result;
    }
}
