package fendefen.com.soundboard.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fendefen.com.soundboard.Sample;

/**
 * Copies samples into the shared media store as ringtones or notification sounds, and makes them
 * the default ones
 */
public class SampleManager {

  private final Activity activity;

  public SampleManager(Activity activity) {
    this.activity = activity;
  }

  public Uri saveAsRingtone(Sample sample) {
    return save(sample, "Ringtones/", MediaStore.Audio.Media.IS_RINGTONE);
  }

  public void setAsRingtone(Sample sample) {
    RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE,
        saveAsRingtone(sample));
  }

  public Uri saveAsNotification(Sample sample) {
    return save(sample, "Notifications/", MediaStore.Audio.Media.IS_NOTIFICATION);
  }

  public void setAsNotification(Sample sample) {
    RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION,
        saveAsNotification(sample));
  }

  /**
   * Inserts an audio item named after the sample into the given folder, flagged so that the
   * system's picker lists it, and writes the raw resource's bytes into it.
   */
  private Uri save(Sample sample, String folder, String flag) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, sample.getName() + ".wav");
    values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
    values.put(flag, true);
    ContentResolver resolver = activity.getContentResolver();
    Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    try (InputStream in = activity.getResources().openRawResource(sample.getResId());
        OutputStream out = resolver.openOutputStream(uri)) {
      in.transferTo(out);
    } catch (IOException e) {
      Log.e(getClass().getName(), "Saving " + sample.getName() + " failed", e);
    }
    return uri;
  }
}
