/*
 * Checks the board under Robolectric from the outside. It covers the tab labels and sample counts,
 * playback on tap, the long-press menu and its writes to the media store and system settings, and
 * the options menu. Each test builds a fresh activity, because JUnit creates a new instance for
 * every test method.
 */
package fendefen.com.soundboard.angrybirdsseasons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import fendefen.com.soundboard.Sample;

@RunWith(RobolectricTestRunner.class)
public class TheSoundboardActivityTest {

  private final ActivityController<TheSoundboardActivity> controller =
      Robolectric.buildActivity(TheSoundboardActivity.class).setup();
  private final TheSoundboardActivity activity = controller.get();
  /**
   * The first tab's grid, which the playback and menu tests use.
   */
  private final GridView songs = activity.findViewById(R.id.ABS01);

  @Test
  public void opensFourTabsOfNamedSamples() {
    TabHost tabs = activity.findViewById(R.id.tabhost);
    String[] labels = {"Songs", "Ambient", "In game 1", "In game 2"};
    int[] grids = {R.id.ABS01, R.id.ABS02, R.id.ABS03, R.id.ABS04};
    // Each tab's sample count, with the names and resource ids of its first and last samples.
    // Matching both names and ids shows that Tab sorted the samples by id.
    int[] counts = {11, 7, 106, 109};
    String[][] ends = {{"ab easter theme", "xmas theme"},
        {"ab christmas ambient", "valentine ambient"},
        {"ball bounce", "ice light collision a8"}, {"lantern break a1", "wood rolling"}};
    int[][] ids = {{R.raw.t1_ab_easter_theme, R.raw.t1_xmas_theme},
        {R.raw.t2_ab_christmas_ambient, R.raw.t2_valentine_ambient},
        {R.raw.t3_ball_bounce, R.raw.t3_ice_light_collision_a8},
        {R.raw.t4_lantern_break_a1, R.raw.t4_wood_rolling}};
    for (int i = 0; i < 4; i++) {
      assertEquals(labels[i],
          shadowOf(shadowOf(tabs).getSpecByTag("S0" + (i + 1) + "_tab")).getIndicatorLabel());
      GridView grid = activity.findViewById(grids[i]);
      int count = grid.getAdapter().getCount();
      assertEquals(counts[i], count);
      Sample first = (Sample) grid.getAdapter().getItem(0);
      Sample last = (Sample) grid.getAdapter().getItem(count - 1);
      assertArrayEquals(ends[i], new String[] {first.getName(), last.getName()});
      assertArrayEquals(ids[i], new int[] {first.getResId(), last.getResId()});
      // Child 0 showing the first name shows that the grid has laid out real buttons.
      assertEquals(first.getName(), ((Button) grid.getChildAt(0)).getText());
    }
  }

  @Test
  public void tapPlaysSampleAndCutsOffThePreviousOne() {
    List<ShadowMediaPlayer> players = new ArrayList<>();
    // Gives every source a 150 ms duration so that a shadow player can be prepared and started.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

    songs.getChildAt(0).performClick();
    assertEquals("Playing ab easter theme (" + R.raw.t1_ab_easter_theme + ")",
        ShadowLog.getLogsForTag(TheSoundboardActivity.class.getName()).get(0).msg);
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

    // A reused button plays the sample it was handed last.
    View reused = songs.getAdapter().getView(10, songs.getChildAt(1), songs);
    reused.performClick();
    // Starting a second sample ends the player of the first.
    assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    assertEquals(R.raw.t1_xmas_theme, players.get(1).getSourceResId());
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());

    controller.pause().stop().destroy();
    // Destroying the activity also ends the player still running.
    assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
  }

  @Test
  public void longPressOffersTheSampleMenu() {
    AlertDialog menu = longPress(songs.getChildAt(0));
    assertEquals("Version 1.0", shadowOf(menu).getTitle());
    assertArrayEquals(new int[] {R.id.save_as_ringtone, R.id.set_as_ringtone,
        R.id.save_as_notification, R.id.set_as_notification}, itemIds(menu));
  }

  @Test
  public void menuItemsSaveAndSetTheSample() throws Exception {
    // For menu item i: which flag column must be 1, and which settings key, if any, must hold the
    // saved item's URI. Only the two "set" items have a key.
    String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE,
        MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION};
    String[] defaults = {null, Settings.System.RINGTONE, null, Settings.System.NOTIFICATION_SOUND};
    ContentResolver resolver = activity.getContentResolver();
    for (int i = 0; i < 4; i++) {
      // Each item on another button, handed a new sample as a scrolling grid hands it.
      Sample sample = (Sample) songs.getAdapter().getItem(i + 4);
      View button = songs.getAdapter().getView(i + 4, songs.getChildAt(i), songs);
      shadowOf(longPress(button)).clickOnItem(i);

      Cursor row = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
          new String[] {MediaStore.Audio.Media._ID, flags[i]},
          MediaStore.Audio.Media.DISPLAY_NAME + "=?", new String[] {sample.getName() + ".wav"},
          null);
      assertTrue(row.moveToFirst());
      // Column 1 is flags[i], asked for in the projection.
      assertEquals(1, row.getInt(1));
      Uri uri = ContentUris.withAppendedId(
          MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
      row.close();
      try (InputStream stored = resolver.openInputStream(uri);
          InputStream raw = activity.getResources().openRawResource(sample.getResId())) {
        // The stored item must hold exactly the bytes of the raw resource.
        assertArrayEquals(raw.readAllBytes(), stored.readAllBytes());
      }
      if (defaults[i] != null) {
        assertEquals(uri.toString(), Settings.System.getString(resolver, defaults[i]));
      }
    }
  }

  @Test
  public void menuItemsOnAnUnconnectedViewWriteNothing() {
    // This view is registered for the menu but never passed to connect, so no sample is tied to
    // it. Every item must still report handled, and the media store must stay empty.
    View stranger = new View(activity);
    ((ViewGroup) songs.getParent()).addView(stranger);
    activity.registerForContextMenu(stranger);
    AlertDialog menu = longPress(stranger);
    for (int i = 0; i < 4; i++) {
      assertTrue(activity.onContextItemSelected((MenuItem) shadowOf(menu).getAdapter().getItem(i)));
    }
    Cursor rows = activity.getContentResolver().query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    assertEquals(0, rows.getCount());
    rows.close();
  }

  @Test
  public void optionsMenuOpensAboutAndQuits() {
    Menu menu = shadowOf(activity).getOptionsMenu();
    assertEquals("About", menu.getItem(0).getTitle());
    assertEquals("Quit", menu.getItem(1).getTitle());

    shadowOf(activity).clickMenuItem(R.id.about);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    About about = Robolectric.buildActivity(About.class, intent).setup().get();
    // The About layout's app_name text shows that the intent opened the right screen.
    assertEquals("Soundboard", ((TextView) about.findViewById(R.id.app_name)).getText());

    shadowOf(activity).clickMenuItem(R.id.quit);
    assertTrue(activity.isFinishing());
  }

  /**
   * Robolectric shows the context menu as an alert dialog, so the latest dialog is the menu that
   * was just opened.
   */
  private static AlertDialog longPress(View view) {
    view.performLongClick();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /**
   * Reads the ids of the menu's items in display order.
   */
  private static int[] itemIds(AlertDialog menu) {
    int[] ids = new int[shadowOf(menu).getAdapter().getCount()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = ((MenuItem) shadowOf(menu).getAdapter().getItem(i)).getItemId();
    }
    return ids;
  }
}
