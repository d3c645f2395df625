// Stand-in for CameraX's Futures: hands a future's outcome on to a completer.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;

public final class Futures {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object c(ListenableFuture future, CallbackToFutureAdapter.Completer completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Throwable t) {
                completer.setException(t);
            }
        }, MoreExecutors.directExecutor());
        return "transformVoidFuture [" + future + "]";
    }

    public static Object f(ListenableFuture<?> future, CallbackToFutureAdapter.Completer<?> completer) {
        c(future, completer);
        return "nonCancellationPropagating[" + future + "]";
    }
}
