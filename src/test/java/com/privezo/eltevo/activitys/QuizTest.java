/*
 * Drives the onboarding guide and the two-page pet sound quiz under Robolectric, reading
 * preferences, the next started activity, the static MediaUtils.player and view state after each
 * step. The quiz test keeps one ActivityController so a single activity is walked from the cat
 * page to the dog page and the paywall, then torn down with pause, stop and destroy.
 */
package com.privezo.eltevo.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.privezo.eltevo.AppTestSupport;
import com.privezo.eltevo.main.R;

import media.audio.player.util.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends AppTestSupport {

    @Test
    public void theGuideStoresItsFlagAndItsButtonOpensTheQuiz() {
        PSBookGuideActivity guide = Robolectric.buildActivity(PSBookGuideActivity.class).setup().get();
        // The null default makes a missing key fail, so the guide must have stored the string
        // "false" by the end of setup().
        assertEquals("false", prefs().getString("Startup_Guide", null));

        click(guide.findViewById(R.id.layout_start));
        assertEquals(PSPetSampleActivity.class.getName(), nextStarted());
    }

    @Test
    public void theQuizPlaysTheCatClipMovesToTheDogPageAndOpensThePaywall() throws Exception {
        ActivityController<PSPetSampleActivity> controller = Robolectric.buildActivity(PSPetSampleActivity.class).setup();
        PSPetSampleActivity quiz = controller.get();

        idle(1000);
        assertEquals(clip("cat/cat_hungry.mp3"), shadowOf(MediaUtils.player).getDataSource());
        assertTrue(MediaUtils.player.isPlaying());
        // A real 300 ms sleep and a main-looper idle both come before the seek bar's maximum is
        // read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1500, quiz.catSeekBar.getMax());

        // Choosing the second of three cat answers leaves only its check visible; after 500 ms
        // more the pager shows the dog page.
        click(quiz.catSampleLayouts[1]);
        assertEquals(View.INVISIBLE, quiz.catSampleChecks[0].getVisibility());
        assertEquals(View.VISIBLE, quiz.catSampleChecks[1].getVisibility());
        assertEquals(View.INVISIBLE, quiz.catSampleChecks[2].getVisibility());
        idle(500);
        assertEquals(1, quiz.pager.getCurrentItem());
        assertEquals(100, quiz.progressBar.getProgress());

        idle(1000);
        assertEquals(clip("dog/dog_happy.mp3"), shadowOf(MediaUtils.player).getDataSource());
        idle(1500);
        assertTrue(quiz.isDogFinished && quiz.isCatFinished);
        assertEquals("1s", quiz.dogTimeText.getText().toString());

        click(quiz.dogSampleLayouts[2]);
        idle(500);
        assertEquals(PSBookServiceActivity.class.getName(), nextStarted());
        controller.pause().stop().destroy();
        // After destroy the static player is expected to be null again.
        assertEquals(null, MediaUtils.player);
    }
}
