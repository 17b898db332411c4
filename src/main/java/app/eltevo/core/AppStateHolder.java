/*
 * Lazily creates one shared instance whose method checks runtime permissions and asks the activity
 * for them when any is missing.
 */
package app.eltevo.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AppStateHolder {
 public static AppStateHolder instance;

 public static AppStateHolder getInstance() {
   if (instance == null) instance = new AppStateHolder();
   return instance;
 }

 // True when every permission is granted; otherwise the activity is asked for them
 public boolean requestRecordPermission(Activity activity, String[] permissions) {
   for (String permission : permissions) {
     if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
       // Asks for the whole array with request code 1, and the answer comes later in the
       // activity's onRequestPermissionsResult, so false means not yet granted rather than denied;
       // an empty array returns true.
       ActivityCompat.requestPermissions(activity, permissions, 1);
       return false;
     }
   }
   return true;
 }
}
