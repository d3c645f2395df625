// Stand-in for CameraX's Observable: its observers are told each new value.
package androidx.camera.core.impl;

public interface Observable<T> {
    interface Observer<T> {
        void onNewData(T value);
    }
}
