// Stand-in for Kotlin's shared object reference (a captured var): l holds the value.
package kotlin.jvm.internal;

public final class v_2<T> {
    public T l;
}
