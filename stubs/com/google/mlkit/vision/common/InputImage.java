// Replacement for ML Kit's InputImage, whose own code runs only on Android devices: it holds the
// picked file's bytes for the replacement TextRecognizer.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public final class InputImage {
  private final byte[] bytes;

  private InputImage(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] getBytes() {
    return bytes;
  }

  public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      if (in == null) {
        throw new IOException("Cannot open " + uri);
      }
      return new InputImage(in.readAllBytes());
    }
  }
}
