/*
 * Defers one of two unrelated four-argument calls as a Runnable, holding all arguments untyped.
 * Kind 0 runs a Firebase core plugin call with the plugin, options, app name and completion. Any
 * other kind runs a WebView client call with the client, view, SSL error handler and SSL error.
 * The constructor's caller must pair the kind with objects of the types that branch casts to.
 */
package io.flutter.plugins.firebase.core;

import tasks.Completion;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/**
 * Defers one of two calls. Kind 0 runs the Firebase core call with plugin, options, app name and task.
 * Any other kind runs the WebView SSL-error call.
 */
public final class AppOptionsOrSslErrorRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final Object target;
  public final Object optionsOrView;
  public final Object appNameOrHandler;
  public final Object taskOrError;

  /**
   * Order is target, then the three call arguments as each target takes them, then kind last.
   */
  public AppOptionsOrSslErrorRunner(Object target, Object optionsOrView, Object appNameOrHandler, Object taskOrError, int kind) {
    this.kind = kind;
    this.target = target;
    this.optionsOrView = optionsOrView;
    this.appNameOrHandler = appNameOrHandler;
    this.taskOrError = taskOrError;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // The casts throw ClassCastException if the constructor got objects of other types.
        FlutterFirebaseCorePlugin.e((FlutterFirebaseCorePlugin) target, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions) optionsOrView, (String) appNameOrHandler, (Completion) taskOrError);
        return;
      default:
        // The same four fields are cast to WebView types here, so objects built for kind 0 make
        // these casts throw ClassCastException.
        WebViewClientProxyApi.WebViewClientImpl.f((WebViewClientProxyApi.WebViewClientImpl) target, (WebView) optionsOrView, (SslErrorHandler) appNameOrHandler, (SslError) taskOrError);
        return;
    }
  }
}
