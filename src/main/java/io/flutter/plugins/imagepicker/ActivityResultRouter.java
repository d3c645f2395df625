/*
 * Defers handling of an activity result on an ImagePickerDelegate so the work can be posted as a
 * Runnable. All four values are captured at construction, and run() hands the delegate, request
 * code and intent to one static delegate method picked by the final kind.
 */
package io.flutter.plugins.imagepicker;

import android.content.Intent;

public final class ActivityResultRouter implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final ImagePickerDelegate delegate;
  public final int requestCode;
  public final Intent intent;

  /**
   * The request code and intent are stored unchanged and passed on. Kind 0 calls a and any other
   * kind calls d.
   */
  public ActivityResultRouter(ImagePickerDelegate delegate, int requestCode, Intent intent, int kind) {
    this.kind = kind;
    this.delegate = delegate;
    this.requestCode = requestCode;
    this.intent = intent;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ImagePickerDelegate.a(delegate, requestCode, intent);
        return;
      default:
        ImagePickerDelegate.d(delegate, requestCode, intent);
        return;
    }
  }
}
