/*
 * Click listener that passes PSPetSampleActivity to its static delayedRefreshCat.
 * PetSampleSecondClickListener does the same with delayedRefreshDog.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSampleClickListener implements View.OnClickListener {
    public final PSPetSampleActivity activity;

    @Override
    public void onClick(View v) {
        PSPetSampleActivity.delayedRefreshCat(this.activity);
    }

    public PetSampleClickListener(PSPetSampleActivity activity) {
        this.activity = activity;
    }
}
