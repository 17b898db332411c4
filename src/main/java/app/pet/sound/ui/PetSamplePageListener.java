/*
 * Reacts to page selection in PSPetSampleActivity. Page 0 sets the progress bar to 50 and
 * schedules the cat sound; any other page sets it to 100 and schedules the dog sound. Both sounds
 * are scheduled one second later.
 */
package app.pet.sound.ui;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSamplePageListener implements ViewPager.OnPageChangeListener {
    public final PSPetSampleActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        if(position == 0){
            this.activity.progressBar.setProgress(50);
            // A no-argument Handler binds to the current thread's looper, so the sound runnable
            // runs 1000 ms later on the thread that delivered this callback.
            new Handler().postDelayed(new PetSampleCatSoundRunnable(this.activity), 1000);
        }else{
            this.activity.progressBar.setProgress(100);
            new Handler().postDelayed(new PetSampleDogSoundRunnable(this.activity), 1000);
        }
    }

    public PetSamplePageListener(PSPetSampleActivity activity){
        this.activity = activity;
    }
}
