// Stand-in for the Flutter embedding's ActivityPluginBinding: the activity's permission listeners.
package io.flutter.embedding.engine.plugins.activity;

import io.flutter.plugin.common.PluginRegistry;

public interface ActivityPluginBinding {
    void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);
}
