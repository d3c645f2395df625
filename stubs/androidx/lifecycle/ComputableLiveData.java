// Stand-in for androidx.lifecycle's ComputableLiveData: invalidating it marks it for recomputing.
package androidx.lifecycle;

public class ComputableLiveData {
    public boolean invalid;

    public static void b(ComputableLiveData data) {
        // Only the flag is set and nothing recomputes, unlike androidx, where invalidation reruns
        // the computation while observers are active.
        data.invalid = true;
    }
}
