/*
 * The first tab's samples: raw resources prefixed "t1_", gathered by Tab.
 */
package fendefen.com.soundboard.angrybirdsseasons.board;

import android.content.Context;

/**
 * The samples of tab 1
 */
public class Tab01 extends Tab {

  public Tab01(Context context) {
    super(context, "t1_");
  }
}
