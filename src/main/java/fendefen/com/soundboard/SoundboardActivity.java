/*
 * Base activity for a soundboard. It maps button views to samples, plays one sample at a time
 * through a single shared MediaPlayer, and provides the options and context menus. A long press
 * looks up the pressed view in the map that connect fills and stores the matching sample in
 * selectedSample. The context-menu actions pass that sample to SampleManager, and closing the menu
 * clears it. onDestroy releases the player and the map.
 */
package fendefen.com.soundboard;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import fendefen.com.soundboard.angrybirdsseasons.About;
import fendefen.com.soundboard.util.SampleManager;

/**
 * Base soundboard activity
 * 
 */
public abstract class SoundboardActivity extends Activity {

  /**
   * Created on the first connect call and read by onCreateContextMenu to find which sample a
   * long-pressed view stands for.
   */
  private Map<View, Sample> sampleButtons;
  private SampleManager sampleManager;
  /**
   * One player shared by all samples and replaced on every play, so only the latest sample sounds.
   */
  private MediaPlayer player;
  /**
   * Set when a context menu opens and cleared when it closes; null if the pressed view was never
   * connected.
   */
  private Sample selectedSample;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Created here so the context-menu actions can use it before any menu is shown.
    sampleManager = new SampleManager(this);
  }

  public void prepare(Sample sample){
	  return;
  }
  public void connect(View v, Sample sample) {
    if (sampleButtons == null) {
      sampleButtons = new HashMap<View, Sample>();
    }

    // Connecting the same view a second time replaces its earlier sample.
    sampleButtons.put(v, sample);
  }
  
  public void play(Sample sample) {
    Log.v(getClass().getName(), "Playing " + sample.getName() + " (" + sample.getResId() + ")");
    // Stopping and releasing the old player first keeps two samples from overlapping and frees its
    // native resources.
    if (player != null) {
      player.stop();
      player.release();
    }
    player = MediaPlayer.create(this, sample.getResId());
    // MediaPlayer.create returns null when the resource cannot be prepared
    if (player != null) {
        player.setVolume(1.0F, 1.0F);
        player.start();
    }
    
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The map holds views, so clearing and dropping it lets the views be collected with the
    // activity.
    if (sampleButtons != null) {
      sampleButtons.clear();
      sampleButtons = null;
    }
    if (player != null) {
      player.release();
      player = null;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(fendefen.com.soundboard.angrybirdsseasons.R.layout.menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case fendefen.com.soundboard.angrybirdsseasons.R.id.quit:
      finish();
      return true;
    case fendefen.com.soundboard.angrybirdsseasons.R.id.about:
      startActivity(new Intent(this, About.class));

      return true;
    }
    return false;
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(fendefen.com.soundboard.angrybirdsseasons.R.layout.context_menu, menu);
    menu.setHeaderTitle(fendefen.com.soundboard.angrybirdsseasons.R.string.version);

    // Returns null for a view that was never connected, which the null checks below handle.
    selectedSample = sampleButtons.get(v);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case fendefen.com.soundboard.angrybirdsseasons.R.id.save_as_ringtone:
      if (selectedSample != null) {
        sampleManager.saveAsRingtone(selectedSample);
      }
      // Returns true even when no sample is selected, so the item still counts as handled.
      return true;
    case fendefen.com.soundboard.angrybirdsseasons.R.id.set_as_ringtone:
      if (selectedSample != null) {
        sampleManager.setAsRingtone(selectedSample);
      }
      return true;
    case fendefen.com.soundboard.angrybirdsseasons.R.id.save_as_notification:
      if (selectedSample != null) {
        sampleManager.saveAsNotification(selectedSample);
      }
      return true;
    case fendefen.com.soundboard.angrybirdsseasons.R.id.set_as_notification:
      if (selectedSample != null) {
        sampleManager.setAsNotification(selectedSample);
      }
      return true;
    default:
      // Unknown items go to the framework, which returns false by default.
      return super.onContextItemSelected(item);
    }
  }

  @Override
  public void onContextMenuClosed(Menu menu) {
    super.onContextMenuClosed(menu);
    // Clearing here stops a later menu action from acting on a stale sample.
    selectedSample = null;
  }
}
