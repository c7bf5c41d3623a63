package fendefen.com.soundboard;

/**
 * A sound on the board: its name and its raw resource id
 */
public class Sample {

  private final String name;
  private final int resId;

  public Sample(String name, int resId) {
    this.name = name;
    this.resId = resId;
  }

  public String getName() {
    return name;
  }

  public int getResId() {
    return resId;
  }
}
