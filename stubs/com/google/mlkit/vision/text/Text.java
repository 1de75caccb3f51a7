// Replacement for ML Kit's recognised Text: the blocks of text found in a picture, in reading order.
package com.google.mlkit.vision.text;

import java.util.List;

public final class Text {
  private final List<TextBlock> textBlocks;

  Text(List<TextBlock> textBlocks) {
    this.textBlocks = textBlocks;
  }

  public List<TextBlock> getTextBlocks() {
    return textBlocks;
  }

  /**
   * Holds only text, unlike ML Kit's blocks, which also give lines and bounding boxes.
   */
  public static final class TextBlock {
    private final String text;

    TextBlock(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }
}
