package fendefen.com.soundboard.angrybirdsseasons.board;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import fendefen.com.soundboard.Sample;
import fendefen.com.soundboard.angrybirdsseasons.R;

/**
 * The samples of one tab: every raw resource whose name begins with the tab's prefix, in R's
 * order, each named after its resource with the prefix dropped and '_' read as a space.
 */
public class Tab extends ArrayList<Sample> {

  public Tab(Context context, String prefix) {
    Resources res = context.getResources();
    for (Field field : R.raw.class.getFields()) {
      String name = field.getName();
      if (name.startsWith(prefix)) {
        int resId = res.getIdentifier(name, "raw", context.getPackageName());
        add(new Sample(name.substring(prefix.length()).replace('_', ' '), resId));
      }
    }
    // Reflection does not promise the fields' order; the ids follow R's order.
    Collections.sort(this, new Comparator<Sample>() {
      public int compare(Sample a, Sample b) {
        return Integer.compare(a.getResId(), b.getResId());
      }
    });
  }
}
