// Stand-in for Google Mobile Ads, which no registry here serves: it starts no ad service and
// tells the listener at once that it is ready.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {}

  /**
   * Takes no argument, unlike Google Mobile Ads, whose callback gets an InitializationStatus.
   */
  public interface OnInitializationCompleteListener {
    void onInitializationComplete();
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete();
  }
}
