// Stand-in for CameraX's Config: options by id, each with a value.
package androidx.camera.core.impl;

public interface Config {
    final class Option<T> {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option<?> option);
    }

    <T> T retrieveOption(Option<T> option);
}
