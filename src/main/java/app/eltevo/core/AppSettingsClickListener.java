/*
 * A dialog button listener that sends the user to this app's own page in the system settings
 * screen.
 */
package app.eltevo.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  
  public final AppStateHolder owner;
  
  public AppSettingsClickListener(AppStateHolder owner, Context context) {
    this.owner = owner;
    this.context = context;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Opens this app's details page in the system settings
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    // The package: scheme tells the settings screen which app to show, and getPackageName() makes
    // that the running app.
    intent.setData(Uri.parse("package:" + context.getPackageName()));
    context.startActivity(intent);
  }
}
