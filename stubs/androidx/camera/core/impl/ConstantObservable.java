// Stand-in for CameraX's ConstantObservable: a tells an observer the one value it holds.
package androidx.camera.core.impl;

public class ConstantObservable<T> implements Observable<T> {
    private final T value;

    public ConstantObservable(T value) {
        this.value = value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ConstantObservable observable, Observable.Observer observer) {
        observer.onNewData(observable.value);
    }
}
