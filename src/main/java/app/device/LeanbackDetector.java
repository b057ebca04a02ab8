/*
 * Reports whether the device declares the leanback system feature through its PackageManager; a
 * null context or null package manager yields false, and callers share one instance.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class LeanbackDetector {
   public static final LeanbackDetector INSTANCE = new LeanbackDetector();

   private LeanbackDetector() {
   }

   public final boolean hasLeanback(Context context) {
      boolean result;
      if(context != null) {
         PackageManager pm = context.getPackageManager();
         if(pm != null && pm.hasSystemFeature("android.software.leanback")) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }
}
