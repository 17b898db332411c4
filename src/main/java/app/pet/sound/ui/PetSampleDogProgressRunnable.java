/*
 * Drives the dog sample's progress by sending message 1 to the activity's progressHandler every
 * 100 ms, and stops once the activity sets isDogFinished. It shares those two fields with the
 * activity, and the handler decides what message 1 does.
 */
package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSampleDogProgressRunnable implements Runnable {
    public final PSPetSampleActivity activity;

    @Override
    public void run() {
        // Sends message 1 every 100 ms until isDogFinished becomes true; exceptions are printed and
        // polling continues.
        while(!activity.isDogFinished){
            try {
                // The sleep sits between sends, so a loop running for one second sends about ten
                // messages.
                activity.progressHandler.sendEmptyMessage(1);
                Thread.sleep(100);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public PetSampleDogProgressRunnable(PSPetSampleActivity activity){
        this.activity = activity;
    }
}
