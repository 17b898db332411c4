/*
 * Runs a two-page recording screen, with woof on page 0 and meow on page 1. onActivityCreated must
 * finish before anything else here is used: it measures the screen, takes the shared
 * VoiceRecorder, fills the ViewPager, and wires the tabs, record control and Lottie loops. Page
 * changes recolour the tab labels and slide a cursor between slots computed from screen width.
 * setPageState swaps the visible views across states 0 to 3, showing results for selectedPet.
 * timerHandler renders elapsed recording time as mm:ss and stops recording after 100 seconds. A
 * permission result with any denial opens a two-button dialog.
 */
package app.pet.sound.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import app.pet.sound.adapter.SampleAdapter;
import app.eltevo.core.AppSettingsClickListener;
import app.eltevo.core.AppStateHolder;
import app.eltevo.core.DismissClickListener;
import app.eltevo.core.VoiceRecorder;

import java.util.Objects;

public class TranslatorFragment extends Fragment {
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    public int cursorOffset = 0;//动画图片偏移量
    public int cursorWidth;//动画图片宽度
    /**
     * Tab cursor slid by onPageSelected. Its starting x comes from the image matrix set in
     * onActivityCreated.
     */
    public ImageView cursorImage;

    public int currentPage = 0;//页卡编号
    /**
     * Number of equal slots the screen width is divided into for cursor placement; with a 1080 px
     * screen, each slot is 360 px.
     */
    public int pageCount = 3;
    public ViewPager viewPager;
    public TextView woofLabel, meowLabel;
    public int screenWidth;
    public SampleAdapter pagerAdapter;
    public View woofResultLayout, meowResultLayout;
    public ImageView woofFeedImage, meowFeedImage;
    public TextView woofClickLabel, meowClickLabel;
    public LottieAnimationView waveAnimation, voiceAnimation;
    public ImageView talkImage;
    public TextView timeLabel;

    /**
     * Set in onActivityCreated to the process-wide instance. timerHandler reads its startTime, so
     * no timer message may arrive before that assignment.
     */
    public VoiceRecorder voiceRecorder;
    /**
     * timerHandler sets this to 2 when the time limit stops recording.
     */
    public int playState = 0;
    /**
     * 0 selects the woof result views in setPageState; any other value selects the meow views.
     */
    public int selectedPet = 0;

    /**
     * 计时器时间处理
     */
    public Handler timerHandler = new Handler(){
        // Elapsed time is recomputed from voiceRecorder.startTime on every message rather than
        // counted per tick, so late or dropped messages do not skew the label.
        public void handleMessage(Message msg){
            long now = System.currentTimeMillis();
            // Integer division drops partial seconds, so 1999 ms elapsed counts as 1.
            int seconds = (int)((now - voiceRecorder.startTime) / 1000);

            // The limit is strict: 100 s still shows 01:40, and the first message at 101 s or
            // later stops recording instead.
            if(seconds > 100){
                // The state is marked before stopping, and the return below leaves the label at
                // its last shown value.
                TranslatorFragment.this.playState = 2;

                voiceRecorder.stopRecording();

                // A no-argument Handler binds to the calling thread's looper, so
                // RecordTimeoutRunnable runs 3000 ms later on this same thread.
                new Handler().postDelayed(new RecordTimeoutRunnable(TranslatorFragment.this), 3000);
                return;
            }

            // Example: 75 seconds gives "01" and "15", so the label reads 01:15.
            String minute = String.format("%02d", seconds / 60);
            String second = String.format("%02d", seconds % 60);
            timeLabel.setText(minute + ":" + second);
        }
    };

    /**
     * 页卡页码处理侦听器
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        // Recolours the labels, then animates the cursor from the previous page's x to the new
        // one, reading currentPage before it is overwritten.
        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            // Position 0 marks woof as current and greys meow; any other position does the
            // reverse.
            if(position == 0) {
                woofLabel.setTextColor(getResources().getColor(R.color.color_black));
                meowLabel.setTextColor(getResources().getColor(R.color.color_gray2));
            } else {
                meowLabel.setTextColor(getResources().getColor(R.color.color_black));
                woofLabel.setTextColor(getResources().getColor(R.color.color_gray2));
            }

            // sidePoint is one slot's width. With screenWidth 1080, pageCount 3 and a 60 px
            // cursor, cursorOffset is 150 and sidePoint is 150*2+60 = 360.
            int sidePoint = cursorOffset * 2 + cursorWidth;
            // The outer switch picks the end x from the new position; the inner one picks the
            // start x from currentPage. Leaving page 0 starts at cursorOffset, arriving at page 0
            // ends at 0, and page p otherwise sits at sidePoint*p. Example: 0 to 1 slides from 150
            // to 360.
            switch(position){
                case 0:
                    switch (currentPage){
                        case 1:
                            animation = new TranslateAnimation(sidePoint, 0, 0, 0);
                            break;
                        case 2:
                            animation = new TranslateAnimation(sidePoint * 2, 0, 0, 0);
                            break;
                        case 3:
                            animation = new TranslateAnimation(sidePoint * 3, 0, 0, 0);
                            break;
                        case 4:
                            animation = new TranslateAnimation(sidePoint * 4, 0, 0, 0);
                            break;
                    }
                    break;
                case 1:
                    switch (currentPage){
                        case 0:
                            animation = new TranslateAnimation(cursorOffset, sidePoint, 0, 0);
                            break;
                        case 2:
                            animation = new TranslateAnimation(sidePoint * 2, sidePoint, 0, 0);
                            break;
                        case 3:
                            animation = new TranslateAnimation(sidePoint * 3, sidePoint, 0, 0);
                            break;
                        case 4:
                            animation = new TranslateAnimation(sidePoint * 4, sidePoint, 0, 0);
                            break;
                    }
                    break;
                case 2:
                    switch (currentPage){
                        case 0:
                            animation = new TranslateAnimation(cursorOffset, sidePoint * 2, 0, 0);
                            break;
                        case 1:
                            animation = new TranslateAnimation(sidePoint, sidePoint * 2, 0, 0);
                            break;
                        case 3:
                            animation = new TranslateAnimation(sidePoint * 3, sidePoint * 2, 0, 0);
                            break;
                        case 4:
                            animation = new TranslateAnimation(sidePoint * 4, sidePoint * 2, 0, 0);
                            break;
                    }
                    break;
                case 3:
                    switch (currentPage){
                        case 0:
                            animation = new TranslateAnimation(cursorOffset, sidePoint * 3, 0, 0);
                            break;
                        case 1:
                            animation = new TranslateAnimation(sidePoint, sidePoint * 3, 0, 0);
                            break;
                        case 2:
                            animation = new TranslateAnimation(sidePoint * 2, sidePoint * 3, 0, 0);
                            break;
                        case 4:
                            animation = new TranslateAnimation(sidePoint * 4, sidePoint * 3, 0, 0);
                            break;
                    }
                    break;
                case 4:
                    switch (currentPage){
                        case 0:
                            animation = new TranslateAnimation(cursorOffset, sidePoint * 4, 0, 0);
                            break;
                        case 1:
                            animation = new TranslateAnimation(sidePoint, sidePoint * 4, 0, 0);
                            break;
                        case 2:
                            animation = new TranslateAnimation(sidePoint * 2, sidePoint * 4, 0, 0);
                            break;
                        case 3:
                            animation = new TranslateAnimation(sidePoint * 3, sidePoint * 4, 0, 0);
                            break;
                    }
                    break;
            }
            // Updated only after the switches, because they need the previous page to choose the
            // start x.
            currentPage = position;
            // fillAfter keeps the cursor drawn at the end x after the 300 ms slide instead of
            // snapping back.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorImage.startAnimation(animation);
        }

    };

    /**
     * Inflates without attaching, because the fragment manager adds the returned view to the
     * container itself. Child views are looked up later in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_translator, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fragment requires this super call; skipping it throws SuperNotCalledException.
        super.onActivityCreated(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();

        // Reads the default display's width in pixels; here it feeds only the cursor geometry
        // below.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // Double-checked locking so concurrent callers share one VoiceRecorder.
        if (VoiceRecorder.instance == null) {
            synchronized (VoiceRecorder.class) {
                if (VoiceRecorder.instance == null) {
                    VoiceRecorder.instance = new VoiceRecorder();
                }
            }
        }
        // Every fragment instance ends up holding the same recorder, so they share its startTime.
        this.voiceRecorder = VoiceRecorder.instance;

        // requireNonNull makes a missing root view fail here with a NullPointerException rather
        // than at the first findViewById.
        View view = Objects.requireNonNull(getView());

        cursorImage = view.findViewById(R.id.page_cursor);
        // The cursor bitmap is decoded only to read its pixel width.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.cursor).getWidth();
        // Centres the cursor in the first slot: (1080 / 3 - 60) / 2 = 150. A cursor wider than a
        // slot makes this negative.
        cursorOffset = (screenWidth / pageCount - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        // Shifts the drawable by cursorOffset, the same start x used when the cursor leaves page
        // 0.
        matrix.postTranslate(cursorOffset, 0);
        cursorImage.setImageMatrix(matrix);

        // woofLabel is page 0's tab: onPageSelected colours it black at position 0 and gray
        // otherwise.
        woofLabel = view.findViewById(R.id.tv_woof);
        woofLabel.setTypeface(PSApplication.boldFont);
        woofLabel.setOnClickListener(new FirstTabClickListener(this));

        meowLabel = view.findViewById(R.id.tv_meow);
        meowLabel.setTypeface(PSApplication.boldFont);
        meowLabel.setOnClickListener(new SecondTabClickListener(this));

        viewPager = view.findViewById(R.id.view_pager);
        // The pager creates its listener list on first use, before pageListener is added.
        viewPager.addOnPageChangeListener(pageListener);

        pagerAdapter = new SampleAdapter();

        // The addPage order below makes woof page 0 and meow page 1, matching onPageSelected and
        // selectedPet.
        viewPager.setAdapter(pagerAdapter);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // A null root means the layout_ attributes on page_woof's root element are not applied to
        // the inflated view.
        View pageView = inflater.inflate(R.layout.page_woof, null);
        this.woofResultLayout = pageView.findViewById(R.id.layout_result);
        // Result views start hidden. setPageState(3) reveals them for the selected pet, and state
        // 0 hides them again.
        woofResultLayout.setVisibility(View.INVISIBLE);
        // The two result layouts get different listeners: SubscribeClickListener here,
        // SubscribeLinkClickListener for meow.
        woofResultLayout.setOnClickListener(new SubscribeClickListener(this));
        this.woofFeedImage = pageView.findViewById(R.id.img_feed);
        this.woofFeedImage.setVisibility(View.INVISIBLE);
        this.woofClickLabel = pageView.findViewById(R.id.tv_click);
        pagerAdapter.addPage(pageView);

        pageView = inflater.inflate(R.layout.page_meow, null);
        this.meowResultLayout = pageView.findViewById(R.id.layout_result);
        meowResultLayout.setVisibility(View.INVISIBLE);
        meowResultLayout.setOnClickListener(new SubscribeLinkClickListener(this));
        this.meowFeedImage = pageView.findViewById(R.id.img_feed);
        this.meowFeedImage.setVisibility(View.INVISIBLE);
        this.meowClickLabel = pageView.findViewById(R.id.tv_click);
        // Only the meow click label gets regularFont; the woof one keeps its layout font.
        this.meowClickLabel.setTypeface(PSApplication.regularFont);
        pagerAdapter.addPage(pageView);

        waveAnimation = view.findViewById(R.id.lottie_wave);
        // Both Lottie loops start playing now but stay INVISIBLE, so setPageState can show them by
        // changing visibility alone.
        waveAnimation.setAnimation("lottie/wave.json");
        waveAnimation.setRepeatCount(LottieDrawable.INFINITE);
        waveAnimation.playAnimation();
        waveAnimation.setVisibility(View.INVISIBLE);
        voiceAnimation = view.findViewById(R.id.lottie_voice);
        voiceAnimation.setAnimation("lottie/translator.json");
        voiceAnimation.setRepeatCount(LottieDrawable.INFINITE);
        voiceAnimation.playAnimation();
        voiceAnimation.setVisibility(View.INVISIBLE);
        talkImage = view.findViewById(R.id.img_talk);
        // talkImage is the record control whose icon setPageState swaps between talk_paus and
        // talking.
        talkImage.setOnClickListener(new RecordClickListener(this));
        timeLabel = view.findViewById(R.id.tv_time);
        timeLabel.setTypeface(PSApplication.regularFont);
    }

    /**
     * Static, so callers pass the fragment explicitly. Its views must already be found by
     * onActivityCreated, and a state outside 0 to 3 changes nothing.
     */
    public static void setPageState(TranslatorFragment fragment, int state){
        switch (state){
            case 1://Recording
                // Recording shows the wave loop and the pause icon; talkImage visibility is not
                // touched here.
                fragment.waveAnimation.setVisibility(View.VISIBLE);
                fragment.voiceAnimation.setVisibility(View.INVISIBLE);
                fragment.talkImage.setImageResource(R.mipmap.talk_paus);
                break;
            case 2://processing
                // Processing hides the record control, and an INVISIBLE view receives no taps,
                // while the voice loop shows.
                fragment.talkImage.setVisibility(View.INVISIBLE);
                fragment.talkImage.setImageResource(R.mipmap.talking);
                fragment.waveAnimation.setVisibility(View.INVISIBLE);
                fragment.voiceAnimation.setVisibility(View.VISIBLE);
                break;
            case 3://processed
                fragment.talkImage.setVisibility(View.VISIBLE);
                fragment.waveAnimation.setVisibility(View.INVISIBLE);
                fragment.voiceAnimation.setVisibility(View.INVISIBLE);
                fragment.talkImage.setImageResource(R.mipmap.talking);

                // selectedPet picks which page's result views appear, and that page's tap hint
                // label is hidden.
                if(fragment.selectedPet == 0){
                    fragment.woofResultLayout.setVisibility(View.VISIBLE);
                    fragment.woofFeedImage.setVisibility(View.VISIBLE);
                    fragment.woofClickLabel.setVisibility(View.INVISIBLE);
                }else{
                    fragment.meowResultLayout.setVisibility(View.VISIBLE);
                    fragment.meowFeedImage.setVisibility(View.VISIBLE);
                    fragment.meowClickLabel.setVisibility(View.INVISIBLE);
                }
                break;
            case 0://Idle
                // Idle hides only the selected pet's results; the other page keeps whatever it
                // showed before.
                if(fragment.selectedPet == 0){
                    fragment.woofResultLayout.setVisibility(View.INVISIBLE);
                    fragment.woofFeedImage.setVisibility(View.INVISIBLE);
                }else{
                    fragment.meowResultLayout.setVisibility(View.INVISIBLE);
                    fragment.meowFeedImage.setVisibility(View.INVISIBLE);
                }
                fragment.talkImage.setVisibility(View.VISIBLE);
                fragment.waveAnimation.setVisibility(View.INVISIBLE);
                fragment.voiceAnimation.setVisibility(View.INVISIBLE);
                fragment.talkImage.setImageResource(R.mipmap.talking);
                break;
        }
    }

    /**
     * Ticks the recording timer from a thread of its own.
     */
    public void startTimerThread() {
        // Each call starts a new thread, so calling it twice runs two RecordTimerRunnable
        // instances.
        new Thread(new RecordTimerRunnable(this)).start();
    }

    /**
     * Handles every permission result the same way, whatever the requestCode: all granted prints a
     * console line, and any denial opens a dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both dialog buttons share this holder; the settings button also receives the context.
        AppStateHolder stateHolder = AppStateHolder.getInstance();
        Context context = this.getContext();

        // An empty grantResults array, as for a cancelled request, leaves allGranted true and
        // takes the granted branch.
        boolean allGranted = true;
        for (int result : grantResults) {
            // Stops at the first denial, since later entries cannot change the outcome.
            if (result == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            System.out.println("\u68c0\u6d4b\u6743\u9650\u5747\u5df2\u83b7\u53d6");
        } else {
            // Title, message and button labels are fixed escaped strings. The negative button gets
            // DismissClickListener and the positive one AppSettingsClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("\u7cfb\u7edf\u5e2e\u52a9");
            builder.setMessage("\u7cfb\u7edf\u6743\u9650\u5e2e\u52a9");
            DismissClickListener exitListener = new DismissClickListener(stateHolder);
            builder.setNegativeButton("\u9000\u51fa", exitListener);
            AppSettingsClickListener settingsListener = new AppSettingsClickListener(stateHolder, context);
            builder.setPositiveButton("\u8bbe\u7f6e", settingsListener);
            // Shown at once with no reference kept, so it stays until a button or cancel dismisses
            // it.
            builder.create().show();
        }
    }
}
