/*
 * Queues string values in pendingValues and writes them all at once to the private "Pet_Say"
 * preferences, through one lazily created shared instance.
 */
package app.eltevo.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
  public static PreferenceStore instance;
  public SharedPreferences prefs;
  public HashMap<String, String> pendingValues = new HashMap<String, String>();
  
  public static PreferenceStore getInstance(Context context) {
    // The first caller's context builds the instance; contexts passed on later calls are ignored.
    if (instance == null) instance = new PreferenceStore(context);
    return instance;
  }
  
  public PreferenceStore(Context context) {
    prefs = context.getSharedPreferences("Pet_Say", Context.MODE_PRIVATE);
  }
  
  public void commitPending() {
    SharedPreferences.Editor editor = prefs.edit();
    for (Map.Entry<String, String> entry : pendingValues.entrySet()) {     
      String key = entry.getKey();
      String val = entry.getValue();
      editor.putString(key, val);
      System.out.println("put="+key+","+val);
    }
    // commit() writes synchronously; the queue is cleared only on success, so failed values stay
    // queued and are written again on the next call.
    if (editor.commit()) {
      System.out.println(" editor.commit()  true ");
      pendingValues.clear();
    } else System.out.println(" editor.commit()  false ");
  }
}
