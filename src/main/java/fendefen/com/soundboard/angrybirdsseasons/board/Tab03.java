/*
 * The third tab's samples: raw resources prefixed "t3_", gathered by Tab.
 */
package fendefen.com.soundboard.angrybirdsseasons.board;

import android.content.Context;

/**
 * The samples of tab 3
 */
public class Tab03 extends Tab {

  public Tab03(Context context) {
    super(context, "t3_");
  }
}
