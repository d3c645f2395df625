package io.flutter.plugins.imagepicker;

import android.content.Intent;

public final class ActivityResultRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final ImagePickerDelegate m;
  public final int n;
  public final Intent o;

  /**
   * The request code and intent are stored unchanged and passed on. Kind 0 calls f and any other
   * kind calls c.
   */
  public ActivityResultRunner(ImagePickerDelegate delegate, int requestCode, Intent intent, int kind) {
    this.l = kind;
    this.m = delegate;
    this.n = requestCode;
    this.o = intent;
  }

  @Override
  public final void run() {
    switch (l) {
      case 0:
        ImagePickerDelegate.f(m, n, o);
        return;
      default:
        ImagePickerDelegate.c(m, n, o);
        return;
    }
  }
}
