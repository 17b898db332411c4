/*
 * Drives the home screen through its tabs, the translator's recording flow, the permission denial
 * path and sound playback. Each action is a click followed by idle, so fragment changes,
 * animations and delayed steps finish before the checks. The expected clips are found through
 * clip, whose sources compare by asset offset.
 */
package com.privezo.eltevo.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.eltevo.core.VoiceRecorder;
import app.pet.sound.base.ActivityCollector;
import app.pet.sound.ui.TranslatorFragment;

import com.privezo.eltevo.AppTestSupport;
import com.privezo.eltevo.main.R;

import media.audio.player.util.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /**
     * idle(0) lets the fragment work posted during setup finish before the test looks at it.
     */
    private PSHomeActivity openHome() {
        PSHomeActivity home = Robolectric.buildActivity(PSHomeActivity.class).setup().get();
        idle(0);
        return home;
    }

    @Test
    public void theTabsSwapTheirFragmentsAndBackReturnsToTheTranslatorThenFinishesAll() {
        // A screen sits below home so the test can see that the final back finishes it too.
        Activity below = Robolectric.buildActivity(PSLoadingProcessActivity.class).setup().get();
        PSHomeActivity home = openHome();

        click(home.findViewById(R.id.layout_cat));
        assertTrue(home.catFragment.isVisible() && home.translatorFragment.isHidden());
        assertEquals("Cat sounds", ((TextView) home.catFragment.getView().findViewById(R.id.tv_cat)).getText());
        // tabLabels[1] is the cat tab's label and tabLabels[0] the translator's.
        assertEquals(app.getColor(R.color.color_focus), home.tabLabels[1].getCurrentTextColor());
        assertEquals(app.getColor(R.color.color_unfocus), home.tabLabels[0].getCurrentTextColor());

        click(home.findViewById(R.id.layout_dog));
        assertTrue(home.dogFragment.isVisible() && home.catFragment.isHidden());
        assertEquals("Dog sounds", ((TextView) home.dogFragment.getView().findViewById(R.id.tv_dog)).getText());

        // Back from any other tab first returns to the translator, tab 0, without finishing; idle
        // runs the fragment switch.
        home.onBackPressed();
        idle(0);
        assertEquals(0, home.currentTab);
        assertTrue(home.translatorFragment.isVisible() && home.dogFragment.isHidden());
        assertFalse(home.isFinishing());

        // Back from tab 0 finishes home and the screen below it.
        home.onBackPressed();
        assertTrue(home.isFinishing() && below.isFinishing());
        // Entries leave ActivityCollector only in onDestroy, which finishing does not run here, so
        // both screens are still listed.
        assertEquals(2, ActivityCollector.activities.size());
    }

    @Test
    public void aGrantedRecordingGoesFromRecordingToProcessingToTheResultOnTheSelectedPage() {
        // With the permissions granted first, the talk tap records instead of asking for them.
        shadowOf(app).grantPermissions(TranslatorFragment.PERMISSIONS);
        TranslatorFragment translator = openHome().translatorFragment;
        // The meow label moves the pager to page 1, and the result checks below depend on that.
        click(translator.meowLabel);
        assertEquals(1, translator.viewPager.getCurrentItem());

        click(translator.talkImage);
        assertEquals(1, translator.playState);
        assertEquals(View.VISIBLE, translator.waveAnimation.getVisibility());
        assertTrue(VoiceRecorder.instance.fileName.startsWith(VoiceRecorder.instance.voiceDirectory));
        // The recorder is kept before the stopping tap, since its state is checked once recording
        // ends.
        MediaRecorder recorder = VoiceRecorder.instance.recorder;

        click(translator.talkImage);
        // The second tap stops and releases the recorder and moves on to processing, state 2.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(2, translator.playState);
        assertEquals(View.INVISIBLE, translator.talkImage.getVisibility());
        assertEquals(View.VISIBLE, translator.voiceAnimation.getVisibility());

        // After 3000 ms processing reaches the result, state 3; page 1 is selected, so the meow
        // result shows and the woof result stays hidden.
        idle(3000);
        assertEquals(3, translator.playState);
        assertEquals(View.VISIBLE, translator.meowResultLayout.getVisibility());
        assertEquals(View.INVISIBLE, translator.woofResultLayout.getVisibility());
        assertEquals("00:00", translator.timeLabel.getText().toString());

        click(translator.meowResultLayout);
        // Tapping the result as a user without a subscription opens the subscribe alert.
        assertEquals(PSAlertSubscribeActivity.class.getName(), nextStarted());
    }

    @Test
    public void aDeniedPermissionShowsTheHelpDialogWhoseSettingsOpenTheAppDetails() {
        PSHomeActivity home = openHome();
        // Without the grant, the tap asks for permission and the state stays 0.
        click(home.translatorFragment.talkImage);
        assertEquals(0, home.translatorFragment.playState);

        // The request code is taken from the last request, so the result below matches it.
        int request = shadowOf(home).getLastRequestedPermission().requestCode;
        // Both answers are -1, denied, and BaseActivity passes them on to the translator fragment,
        // which shows the help dialog.
        home.onRequestPermissionsResult(request, TranslatorFragment.PERMISSIONS, new int[] {-1, -1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.privezo.eltevo.main", details.getDataString());
    }

    @Test
    public void tappingASoundPlaysItsClip() throws Exception {
        PSHomeActivity home = openHome();
        click(home.findViewById(R.id.layout_cat));
        // The fourth cat item plays cat_sleeping.mp3.
        click(home.catFragment.itemViews[3]);
        assertEquals(clip("cat/cat_sleeping.mp3"), shadowOf(MediaUtils.player).getDataSource());

        click(home.findViewById(R.id.layout_dog));
        // The seventh dog item plays dog_begging.mp3, replacing the cat clip.
        click(home.dogFragment.itemViews[6]);
        assertEquals(clip("dog/dog_begging.mp3"), shadowOf(MediaUtils.player).getDataSource());
        // Only 68 ms have passed since the tap, well inside the 1500 ms each clip reports, so it
        // is still playing.
        assertTrue(MediaUtils.player.isPlaying());
    }
}
