// Replacement for ML Kit's Latin-script recogniser options: the replacement has no options.
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {}
}
