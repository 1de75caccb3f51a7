// Replacement for ML Kit's TextRecognizer, whose recogniser runs only on Android devices: it hands
// the picture to Debian's tesseract OCR and makes one text block of each paragraph it prints.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognizer {
  private static final Executor OCR = Executors.newCachedThreadPool();

  TextRecognizer() {}

  /** Recognises off the main thread; the Task's listeners run on the main thread. */
  public Task<Text> process(InputImage image) {
    return Tasks.call(OCR, () -> recognize(image.getBytes()));
  }

  /** Each run's tesseract process ends with it, so a recogniser holds nothing to release. */
  public void close() {}

  private static Text recognize(byte[] picture) throws IOException, InterruptedException {
    File file = File.createTempFile("ocr", ".img");
    try {
      Files.write(file.toPath(), picture);
      Process tesseract = new ProcessBuilder("tesseract", file.getPath(), "stdout").start();
      String out = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      String err = new String(tesseract.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
      if (tesseract.waitFor() != 0) {
        throw new IOException("tesseract: " + err.trim());
      }
      List<Text.TextBlock> blocks = new ArrayList<>();
      for (String paragraph : out.split("\\n\\s*\\n")) {
        if (!paragraph.isBlank()) {
          blocks.add(new Text.TextBlock(paragraph.strip()));
        }
      }
      return new Text(blocks);
    } finally {
      file.delete();
    }
  }
}
