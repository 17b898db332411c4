/*
 * Runs a two-page sample quiz in a ViewPager: a cat question, then a dog question, each with a
 * play button, time text, seekbar and three answer options. Both pages are inflated in onCreate
 * and added to SampleAdapter in that order, so the cat page is item 0 and the dog page is item 1.
 * A cat sound runnable is posted one second after creation. Picking a cat answer moves to the dog
 * page after 500 ms, and picking a dog answer opens PSBookServiceActivity after 500 ms.
 * progressHandler redraws one page's time and seekbar from MediaUtils' player, and the lifecycle
 * callbacks pause, resume and release that shared player.
 */
package com.privezo.eltevo.activitys;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.pet.sound.adapter.SampleAdapter;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.ui.PetSampleCatSoundRunnable;
import app.pet.sound.ui.PetSampleClickListener;
import app.pet.sound.ui.PetSampleDogSoundRunnable;
import app.pet.sound.ui.PetSamplePageListener;
import app.pet.sound.ui.PetSampleSecondClickListener;
import media.audio.player.util.MediaUtils;

import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

public class PSPetSampleActivity extends BaseActivity {

    public ViewPager pager;
    public SampleAdapter pagerAdapter;

    // 进度条
    public ProgressBar progressBar;

    // 猫牌信息
    public View[] catSampleLayouts = new View[3];
    /**
     * Indexed by answer option 0..2, matching layout_a, layout_b and layout_c and the tags set on
     * them.
     */
    public ImageView[] catSampleChecks = new ImageView[3];
    public TextView[] catSampleLabels = new TextView[3];
    /**
     * Its max is reset to the current duration on every progressHandler message.
     */
    public SeekBar catSeekBar;
    public TextView catTimeText;
    public boolean isCatFinished;

    // 狗牌信息
    public View[] dogSampleLayouts = new View[3];
    public ImageView[] dogSampleChecks = new ImageView[3];
    public TextView[] dogSampleLabels = new TextView[3];
    public SeekBar dogSeekBar;
    public TextView dogTimeText;
    public boolean isDogFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_sample);

        // 状态栏
        setStatusBar(this);

        // 进度条
        progressBar = findViewById(R.id.progressbar);

        // ViewPager
        pager = findViewById(R.id.view_pager);
        pager.addOnPageChangeListener(new PetSamplePageListener(this));
        pagerAdapter = new SampleAdapter();
        pager.setAdapter(pagerAdapter);

        // Cat
        View catPage = LayoutInflater.from(this).inflate(R.layout.page_pet_cat, null);

        TextView catQuestion = catPage.findViewById(R.id.tv_question);
        catQuestion.setTypeface(PSApplication.boldFont);

        ImageView catPlay = catPage.findViewById(R.id.img_play);
        // The cat play button uses PetSampleClickListener and the dog one uses
        // PetSampleSecondClickListener, so each page starts its own playback path.
        catPlay.setOnClickListener(new PetSampleClickListener(this));

        catTimeText = catPage.findViewById(R.id.tv_time);
        catTimeText.setTypeface(PSApplication.regularFont);

        catSeekBar = catPage.findViewById(R.id.seekbar);

        // Both pages use the same view ids (tv_question, img_play, layout_a and so on). Each
        // lookup must go through its own page view; an activity-level findViewById could not tell
        // them apart.
        catSampleLayouts[0] = catPage.findViewById(R.id.layout_a);
        catSampleLayouts[0].setOnClickListener(catSampleClickListener);
        // The option index stored here is what catSampleClickListener reads back to decide which
        // option to highlight.
        catSampleLayouts[0].setTag(0);

        catSampleLayouts[1] = catPage.findViewById(R.id.layout_b);
        catSampleLayouts[1].setOnClickListener(catSampleClickListener);
        catSampleLayouts[1].setTag(1);

        catSampleLayouts[2] = catPage.findViewById(R.id.layout_c);
        catSampleLayouts[2].setOnClickListener(catSampleClickListener);
        catSampleLayouts[2].setTag(2);

        catSampleChecks[0] = catPage.findViewById(R.id.img_sample_a);
        catSampleChecks[1] = catPage.findViewById(R.id.img_sample_b);
        catSampleChecks[2] = catPage.findViewById(R.id.img_sample_c);

        catSampleLabels[0] = catPage.findViewById(R.id.tv_sample_a);
        catSampleLabels[0].setTypeface(PSApplication.regularFont);
        catSampleLabels[1] = catPage.findViewById(R.id.tv_sample_b);
        catSampleLabels[1].setTypeface(PSApplication.regularFont);
        catSampleLabels[2] = catPage.findViewById(R.id.tv_sample_c);
        catSampleLabels[2].setTypeface(PSApplication.regularFont);

        // Adding order fixes page positions, and setCurrentItem(1) in the cat listener relies on
        // the dog page being added second.
        pagerAdapter.addPage(catPage);

        // Dog
        View dogPage = LayoutInflater.from(this).inflate(R.layout.page_pet_dog, null);

        TextView dogQuestion = dogPage.findViewById(R.id.tv_question);
        dogQuestion.setTypeface(PSApplication.boldFont);

        ImageView dogPlay = dogPage.findViewById(R.id.img_play);
        dogPlay.setOnClickListener(new PetSampleSecondClickListener(this));

        dogTimeText = dogPage.findViewById(R.id.tv_time);
        dogTimeText.setTypeface(PSApplication.regularFont);

        dogSeekBar = dogPage.findViewById(R.id.seekbar);

        dogSampleLayouts[0] = dogPage.findViewById(R.id.layout_a);
        dogSampleLayouts[0].setOnClickListener(dogSampleClickListener);
        dogSampleLayouts[0].setTag(0);
        dogSampleLayouts[1] = dogPage.findViewById(R.id.layout_b);
        dogSampleLayouts[1].setOnClickListener(dogSampleClickListener);
        dogSampleLayouts[1].setTag(1);
        dogSampleLayouts[2] = dogPage.findViewById(R.id.layout_c);
        dogSampleLayouts[2].setOnClickListener(dogSampleClickListener);
        dogSampleLayouts[2].setTag(2);

        dogSampleChecks[0] = dogPage.findViewById(R.id.img_sample_a);
        dogSampleChecks[1] = dogPage.findViewById(R.id.img_sample_b);
        dogSampleChecks[2] = dogPage.findViewById(R.id.img_sample_c);

        dogSampleLabels[0] = dogPage.findViewById(R.id.tv_sample_a);
        dogSampleLabels[0].setTypeface(PSApplication.regularFont);
        dogSampleLabels[1] = dogPage.findViewById(R.id.tv_sample_b);
        dogSampleLabels[1].setTypeface(PSApplication.regularFont);
        dogSampleLabels[2] = dogPage.findViewById(R.id.tv_sample_c);
        dogSampleLabels[2].setTypeface(PSApplication.regularFont);

        pagerAdapter.addPage(dogPage);

        // First cat playback starts one second after the pages are built, on a Handler bound to
        // the main thread's Looper.
        new Handler().postDelayed(new PetSampleCatSoundRunnable(this), 1000);
    }

    // Cat样本点击事件
    public View.OnClickListener catSampleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: tapping layout_b (tag 1) gives option 1 the blue background, a visible
            // check and a white label, while options 0 and 2 get the hollow background, a hidden
            // check and a gray label.
            int selected = (int)v.getTag();
            for(int i=0; i<3; i++) {
                if(i == selected) {
                    catSampleLayouts[i].setBackgroundResource(R.drawable.shape_btn_blue_normal);
                    catSampleChecks[i].setVisibility(View.VISIBLE);
                    catSampleLabels[i].setTextColor(getResources().getColor(R.color.color_white));
                }else {
                    catSampleLayouts[i].setBackgroundResource(R.drawable.shape_btn_hollow_normal);
                    catSampleChecks[i].setVisibility(View.INVISIBLE);
                    catSampleLabels[i].setTextColor(getResources().getColor(R.color.color_gray));
                }
            }

            // 0.5s后自动切换到下一个页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Moves to the dog page. Each tap posts its own runnable, and all of them
                    // target the same item 1.
                    pager.setCurrentItem(1);
                }
            }, 500);
        }
    };

    // Dog样本点击事件
    public View.OnClickListener dogSampleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int selected = (int)v.getTag();
            for(int i=0; i<3; i++) {
                if(i == selected) {
                    dogSampleLayouts[i].setBackgroundResource(R.drawable.shape_btn_blue_normal);
                    dogSampleChecks[i].setVisibility(View.VISIBLE);
                    dogSampleLabels[i].setTextColor(getResources().getColor(R.color.color_white));
                }else {
                    dogSampleLayouts[i].setBackgroundResource(R.drawable.shape_btn_hollow_normal);
                    dogSampleChecks[i].setVisibility(View.INVISIBLE);
                    dogSampleLabels[i].setTextColor(getResources().getColor(R.color.color_gray));
                }
            }

            // 0.5s后自动跳转
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PSPetSampleActivity.this is needed because plain this here is the anonymous
                    // Runnable.
                    launchActivity(PSPetSampleActivity.this, PSBookServiceActivity.class);
                }
            }, 500);

        }
    };

    // 启动Activity
    public static void launchActivity(PSPetSampleActivity activity, Class activityClass) {
        // Delegates to BaseActivity.openActivity with the given class.
        activity.openActivity(activityClass);
    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared MediaUtils player when the activity is destroyed, after pause and
        // resume have handled playback across onPause and onResume.
        MediaUtils.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaUtils.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaUtils.resume();
    }

    // 延时刷新
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 获取进度
            int duration = MediaUtils.getDuration();
            MediaPlayer player = MediaUtils.player;
            int position = player!=null? player.getCurrentPosition() : 0;

            if(msg.what == 0){
                // Integer division truncates. Example: duration 5000 and position 2600 show "2s",
                // while any duration of 1000 or less always shows "1s".
                catTimeText.setText((duration > 1000? position/1000 : 1) + "s");
                // The max is set before the progress, so the position is measured against the
                // current clip's length.
                catSeekBar.setMax(duration);
                catSeekBar.setProgress(position);
            } else {
                dogTimeText.setText((duration > 1000? position/1000 : 1) + "s");
                dogSeekBar.setMax(duration);
                dogSeekBar.setProgress(position);
            }
        }
    };

    /**
     * Posts one more PetSampleCatSoundRunnable one second later, on a new Handler bound to the
     * calling thread's Looper.
     */
    public static void delayedRefreshCat(PSPetSampleActivity activity) {
        new Handler().postDelayed(new PetSampleCatSoundRunnable(activity), 1000);
    }

    /**
     * Same as delayedRefreshCat, but posts PetSampleDogSoundRunnable for the dog page.
     */
    public static void delayedRefreshDog(PSPetSampleActivity activity) {
        new Handler().postDelayed(new PetSampleDogSoundRunnable(activity), 1000);
    }
}
