/*
 * Click listener that passes PSPetSampleActivity to its static delayedRefreshDog, the dog
 * counterpart of PetSampleClickListener's cat refresh.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSampleSecondClickListener implements View.OnClickListener {
    public final PSPetSampleActivity activity;

    @Override
    public void onClick(View v) {
        PSPetSampleActivity.delayedRefreshDog(this.activity);
    }

    public PetSampleSecondClickListener(PSPetSampleActivity activity){
        this.activity = activity;
    }
}
