/*
 * Hosts three bottom tabs (translator, cat, dog) and swaps which fragment fills R.id.id_content.
 * Each tab layout carries its index as a tag. The shared tabClickListener reads that tag and calls
 * selectTab, which restyles all three tabs, hides every fragment created so far, then shows or
 * adds the chosen one. Fragments are created on first selection and kept, so switching tabs hides
 * them instead of destroying them. Back on tab 0 finishes every activity in ActivityCollector;
 * back on any other tab returns to tab 0.
 */
package com.privezo.eltevo.activitys;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.pet.sound.base.ActivityCollector;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.ui.CatFragment;
import app.pet.sound.ui.DogFragment;
import app.pet.sound.ui.TranslatorFragment;

import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

public class PSHomeActivity extends BaseActivity {

    // Tabs
    public LinearLayout[] tabLayouts = new LinearLayout[3];
    /**
     * The view and icon arrays are all indexed by tab position 0..2, matching the tags set in
     * onCreate. A fourth tab would need every array, the loop bound in selectTab and a new switch
     * case.
     */
    public ImageView[] tabIcons = new ImageView[3];
    public TextView[] tabLabels = new TextView[3];

    // Icons
    public int[] normalIcons = new int[]{
            R.mipmap.bottom_one,
            R.mipmap.bottom_two,
            R.mipmap.bottom_three
    };
    /**
     * Parallel to normalIcons: entry i is drawn when tab i is the current tab.
     */
    public int[] selectedIcons = new int[]{
            R.mipmap.bottom_one_s,
            R.mipmap.bottom_two_s,
            R.mipmap.bottom_three_s
    };

    // Current Tab Index
    public int currentTab = 0;

    // fragment manager
    public FragmentManager fragmentManager;

    // fragment
    public TranslatorFragment translatorFragment;
    /**
     * Each fragment field stays null until its tab is first chosen. A non-null value tells
     * selectTab to show the fragment instead of adding a new one.
     */
    public CatFragment catFragment;
    public DogFragment dogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_home);

        setStatusBar(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), hence the guard.
        // LAYOUT_FULLSCREEN lets content draw under the status bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            View decorView =  getWindow().getDecorView();
            decorView .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // fragment manager
        fragmentManager = getSupportFragmentManager();

        // tab translator
        tabLayouts[0] = findViewById(R.id.layout_translator);
        // The tag is boxed as an Integer, which the (int) cast in tabClickListener unboxes. Any
        // other tag type would throw there.
        tabLayouts[0].setTag(0);
        tabLayouts[0].setOnClickListener(tabClickListener);
        tabIcons[0] = findViewById(R.id.img_translator);
        tabLabels[0] = findViewById(R.id.tv_tranlator);

        // tab cat
        tabLayouts[1] = findViewById(R.id.layout_cat);
        tabLayouts[1].setTag(1);
        tabLayouts[1].setOnClickListener(tabClickListener);
        tabIcons[1] = findViewById(R.id.img_cat);
        tabLabels[1] = findViewById(R.id.tv_cat);

        // tab dog
        tabLayouts[2] = findViewById(R.id.layout_dog);
        tabLayouts[2].setTag(2);
        tabLayouts[2].setOnClickListener(tabClickListener);
        tabIcons[2] = findViewById(R.id.img_dog);
        tabLabels[2] = findViewById(R.id.tv_dog);

        // select first Tab
        selectTab(0);
    }

    // click listener
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int)v.getTag();
            selectTab(index);
        }
    };

    public void selectTab(int tabIndex) {
        currentTab = tabIndex;
        // The bound is fixed at 3 and must match the array sizes.
        for(int i=0; i<3; i++) {
            if(tabIndex == i) {
                tabIcons[i].setImageResource(selectedIcons[i]);
                tabLabels[i].setTextColor(getResources().getColor(R.color.color_focus));
            }else {
                tabIcons[i].setImageResource(normalIcons[i]);
                tabLabels[i].setTextColor(getResources().getColor(R.color.color_unfocus));
            }
            // Applied to every label on every call, whether or not the tab is selected.
            tabLabels[i].setTypeface(PSApplication.regularFont);
        }

        // 获取FragmentTransaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 所有的Fragment都隐藏
        if(translatorFragment != null) {
            // Every existing fragment is hidden first, including the one about to be shown. The
            // show() call later in the same transaction reverses that for the chosen one only.
            transaction.hide(translatorFragment);
        }
        if(catFragment != null) {
            transaction.hide(catFragment);
        }
        if(dogFragment != null) {
            transaction.hide(dogFragment);
        }

        // 显示Fragment
        Fragment fragment = null;
        // Example: first tap on cat with only the translator created hides the translator, then
        // creates and adds CatFragment. A later tap on translator hides both and shows the
        // translator again. An index outside 0..2 matches no case, so the commit only hides.
        switch (tabIndex) {
            case 0:
                if(translatorFragment != null) {
                    fragment = translatorFragment;
                    transaction.show(fragment);
                }else {
                    translatorFragment = new TranslatorFragment();
                    fragment = translatorFragment;
                    transaction.add(R.id.id_content, fragment);
                }
                break;
            case 1:
                if(catFragment != null) {
                    fragment = catFragment;
                    transaction.show(fragment);
                }else {
                    catFragment = new CatFragment();
                    fragment = catFragment;
                    transaction.add(R.id.id_content, fragment);
                }
                break;

            case 2:
                if(dogFragment != null) {
                    fragment = dogFragment;
                    transaction.show(fragment);
                }else {
                    dogFragment = new DogFragment();
                    fragment = dogFragment;
                    transaction.add(R.id.id_content, fragment);
                }
                break;
        }

        // 提交更新
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Tab 0 is treated as the root, so back there leaves the app rather than switching tabs.
        if(currentTab == 0) {
            // Finishes each collected activity not already finishing, then closes this activity
            // itself.
            for (Activity activity : ActivityCollector.activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            finish();
        } else {
            selectTab(0);
        }
    }
}
