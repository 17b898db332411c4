/*
 * Switches TranslatorFragment's pager to page 0 and recolors both tab labels, woofLabel black as
 * the shown tab and meowLabel gray; SecondTabClickListener does the mirror image for page 1.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.main.R;

public class FirstTabClickListener implements View.OnClickListener {
    public final TranslatorFragment fragment;

    public FirstTabClickListener(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        //将当前选中页切换成Woof
        fragment.viewPager.setCurrentItem(0);
        fragment.woofLabel.setTextColor(fragment.getResources().getColor(R.color.color_black));
        fragment.meowLabel.setTextColor(fragment.getResources().getColor(R.color.color_gray2));
    }
}
