// Stand-in for Google Mobile Ads' banner: a plain grey area that says "Iklan" once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.LTGRAY);
    setTextColor(Color.DKGRAY);
  }

  /**
   * The request is ignored and the text is set at once, whereas Google Mobile Ads loads a banner
   * asynchronously.
   */
  public void loadAd(AdRequest request) {
    setText("Iklan");
  }
}
