/*
 * The fourth tab's samples: raw resources prefixed "t4_", gathered by Tab.
 */
package fendefen.com.soundboard.angrybirdsseasons.board;

import android.content.Context;

/**
 * The samples of tab 4
 */
public class Tab04 extends Tab {

  public Tab04(Context context) {
    super(context, "t4_");
  }
}
