/*
 * The second tab's samples: raw resources prefixed "t2_", gathered by Tab.
 */
package fendefen.com.soundboard.angrybirdsseasons.board;

import android.content.Context;

/**
 * The samples of tab 2
 */
public class Tab02 extends Tab {

  public Tab02(Context context) {
    super(context, "t2_");
  }
}
