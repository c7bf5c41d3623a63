// Stand-in for the ad SDK's AdView: the ad service is not rebuilt here. It is a plain grey banner
// that layouts can inflate; loadAd takes the request and fetches nothing.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.LTGRAY);
  }

  public void loadAd(AdRequest request) {
  }
}
