package io.flutter.plugins.imagepicker;

import android.content.Intent;

public final class ActivityResultRouter implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final ImagePickerDelegate m;
  public final int n;
  public final Intent o;

  /**
   * The request code and intent are stored unchanged and passed on. Kind 0 calls a and any other
   * kind calls d.
   */
  public ActivityResultRouter(ImagePickerDelegate delegate, int requestCode, Intent intent, int kind) {
    this.l = kind;
    this.m = delegate;
    this.n = requestCode;
    this.o = intent;
  }

  @Override
  public final void run() {
    switch (l) {
      case 0:
        ImagePickerDelegate.a(m, n, o);
        return;
      default:
        ImagePickerDelegate.d(m, n, o);
        return;
    }
  }
}
