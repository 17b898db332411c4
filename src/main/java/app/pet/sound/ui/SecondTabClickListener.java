/*
 * Mirror of FirstTabClickListener: moves TranslatorFragment's pager to page 1 and colors meowLabel
 * black and woofLabel gray, so the shown page's label is the dark one.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.main.R;

public class SecondTabClickListener implements View.OnClickListener {
    public final TranslatorFragment fragment;

    public SecondTabClickListener(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        //将当前选中页切换成Meow
        fragment.viewPager.setCurrentItem(1);
        fragment.meowLabel.setTextColor(fragment.getResources().getColor(R.color.color_black));
        fragment.woofLabel.setTextColor(fragment.getResources().getColor(R.color.color_gray2));
    }
}
