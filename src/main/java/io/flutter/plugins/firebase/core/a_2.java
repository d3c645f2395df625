package io.flutter.plugins.firebase.core;

import tasks.Completion;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/**
 * Defers one of two calls. Kind 0 runs the Firebase core call with plugin, options, key and task.
 * Any other kind runs the WebView SSL-error call.
 */
public final class a_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final Object m;
  public final Object n;
  public final Object o;
  public final Object p;

  public a_2(Object plugin, Object options, Object key, Object value, int kind) {
    this.l = kind;
    this.m = plugin;
    this.n = options;
    this.o = key;
    this.p = value;
  }

  @Override
  public final void run() {
    switch (l) {
      case 0:
        Completion task = (Completion) this.p;
        // The casts throw ClassCastException if the constructor got objects of other types.
        FlutterFirebaseCorePlugin.e((FlutterFirebaseCorePlugin) m, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions) n, (String) o, task);
        return;
      default:
        WebViewClientProxyApi.WebViewClientImpl.f((WebViewClientProxyApi.WebViewClientImpl) m, (WebView) n, (SslErrorHandler) o, (SslError) this.p);
        return;
    }
  }
}
