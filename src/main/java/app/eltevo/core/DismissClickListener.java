/*
 * A dialog click listener that ignores its owner argument and takes no action when clicked.
 */
package app.eltevo.core;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
  
  public DismissClickListener(AppStateHolder owner) {
    
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
