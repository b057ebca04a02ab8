package app.util;

import com.privitia.lecturecapturelib.models.Backpack;

import java.util.Comparator;

/**
 * Orders the files attached to a lecture by the point of the video they belong to, earliest first.
 */
public class BackpackTimeComparator implements Comparator<Backpack> {

  @Override
  public int compare(Backpack back1, Backpack back2) {
    return Double.compare(back1.getTimepoint(), back2.getTimepoint());
  }
}
