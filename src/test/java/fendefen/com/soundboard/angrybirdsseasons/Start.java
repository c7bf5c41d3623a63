/*
 * Runs the board through create, start, resume and visible, prints each tab's label and sample
 * count, and saves a screenshot. It then saves a screenshot of the About screen that the options
 * menu opens.
 */
package fendefen.com.soundboard.angrybirdsseasons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TabHost;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the board under Robolectric, prints what it holds and writes target/board.png, then
 * opens About from the options menu and writes target/about.png. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    TheSoundboardActivity board = Robolectric.buildActivity(TheSoundboardActivity.class)
        .create().start().resume().visible().get();
    TabHost tabs = board.findViewById(R.id.tabhost);
    // Grid i belongs to the tab tagged "S0" + (i + 1) + "_tab", so index 0 pairs ABS01 with
    // "S01_tab".
    int[] grids = {R.id.ABS01, R.id.ABS02, R.id.ABS03, R.id.ABS04};
    for (int i = 0; i < grids.length; i++) {
      String label = shadowOf(shadowOf(tabs).getSpecByTag("S0" + (i + 1) + "_tab"))
          .getIndicatorLabel();
      GridView grid = board.findViewById(grids[i]);
      System.out.println(label + ": " + grid.getAdapter().getCount() + " samples");
    }
    capture(board, "target/board.png");

    // The click only records an intent, so About must be built from that intent before it can be
    // drawn.
    shadowOf(board).clickMenuItem(R.id.about);
    capture(Robolectric.buildActivity(About.class, shadowOf(board).getNextStartedActivity())
        .setup().get(), "target/about.png");
  }

  private static void capture(Activity activity, String file) throws Exception {
    View window = activity.getWindow().getDecorView();
    // Uses the decor view's laid-out size, which is why the activity was made visible first; a
    // size of zero would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
        Bitmap.Config.ARGB_8888);
    window.draw(new android.graphics.Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Wrote " + file);
  }
}
