/*
 * Orders backpack items by session name, then subject name, both ignoring case, then by file date
 * with newer dates first.
 */
package app.util;

import com.privitia.lecturecapturelib.models.Backpack;

import java.util.Comparator;
import java.util.Date;

public class BackpackComparator implements Comparator<Backpack> {

  @Override
  public int compare(Backpack back1, Backpack back2) {
    try {
      int result = back1.getSessionName().compareToIgnoreCase(back2.getSessionName());
      if (result == 0) {
        result = back1.getSubjectName().compareToIgnoreCase(back2.getSubjectName());
      }
      if (result == 0) {
        // Dates are read from back2 then back1, reversing the order; any exception, such as a null
        // name or an unparseable date, makes the pair compare as equal.
        Date date1 = DateUtils2.parseDate(back2.getFileDate());
        Date date2 = DateUtils2.parseDate(back1.getFileDate());
        result = date1.compareTo(date2);
      }
      return result;
    } catch (Exception e) {
      return 0;
    }
  }
}
