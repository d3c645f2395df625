// Stand-in for androidx.window's WindowAreaControllerImpl: a hands a rear display session to its consumer.
package androidx.window.area;

import java.util.function.Consumer;

public class WindowAreaControllerImpl {
    public static class RearDisplaySessionConsumer {
        private final Consumer<RearDisplaySessionImpl> consumer;

        public RearDisplaySessionConsumer(Consumer<RearDisplaySessionImpl> consumer) {
            this.consumer = consumer;
        }

        public static void a(RearDisplaySessionConsumer sessionConsumer, RearDisplaySessionImpl session) {
            sessionConsumer.consumer.accept(session);
        }
    }
}
