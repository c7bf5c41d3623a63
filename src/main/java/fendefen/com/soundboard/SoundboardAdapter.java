/*
 * Backs a grid with a list of samples. For each position the grid asks for, getView builds a new
 * button or reuses the one it is handed, labels it with that sample's name and passes button and
 * sample to the activity's connect. It then sets a tap listener that calls the activity's play
 * with the same sample, so each button acts on the sample it was given last.
 */
package fendefen.com.soundboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

/**
 * Fills a grid with one button per sample
 */
public class SoundboardAdapter extends BaseAdapter {

  private final SoundboardActivity activity;
  private final List<Sample> samples;

  public SoundboardAdapter(SoundboardActivity activity, List<Sample> samples) {
    this.activity = activity;
    this.samples = samples;
  }

  @Override
  public int getCount() {
    return samples.size();
  }

  @Override
  public Object getItem(int position) {
    return samples.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so an id names a sample only while the list keeps its order.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Button button = (Button) convertView;
    // A null convertView means the grid has no button to recycle, so only a new button gets the
    // background and the context-menu registration; a recycled button got both when it was built.
    if (button == null) {
      button = new Button(activity);
      button.setBackgroundResource(fendefen.com.soundboard.angrybirdsseasons.R.drawable.button);
      activity.registerForContextMenu(button);
    }
    final Sample sample = samples.get(position);
    button.setText(sample.getName());
    // A reused button is connected again, so its menu and its tap act on its new sample.
    activity.connect(button, sample);
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        activity.play(sample);
      }
    });
    return button;
  }
}
