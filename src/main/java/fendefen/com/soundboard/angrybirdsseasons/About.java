package fendefen.com.soundboard.angrybirdsseasons;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's icon, name and author
 */
public class About extends Activity {

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.about);
  }
}
