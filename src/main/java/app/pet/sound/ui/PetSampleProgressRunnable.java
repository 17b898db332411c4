package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSampleProgressRunnable implements Runnable {
    public final PSPetSampleActivity activity;

    @Override
    public void run() {
        // Sends message 0 every 100 ms until isCatFinished becomes true; exceptions are printed and
        // polling continues.
        while(!activity.isCatFinished){
            try {
                activity.progressHandler.sendEmptyMessage(0);
                Thread.sleep(100);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public PetSampleProgressRunnable(PSPetSampleActivity activity){
        this.activity = activity;
    }
}
