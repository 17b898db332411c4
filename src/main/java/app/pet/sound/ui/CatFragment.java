/*
 * Shows seven cat sound tiles and reacts when one is tapped. onCreateView inflates fragment_cat,
 * then onActivityCreated pairs the seven tile views with seven SoundItem entries by index and tags
 * each view with its item. The single click listener reads that tag back: a premium item opens
 * PSAlertPremiumActivity, any other hands its sound path to MediaUtils.play with a
 * CatPlayCompletionListener. The resume, pause and destroy callbacks forward to MediaUtils so
 * playback follows the screen's lifecycle.
 */
package app.pet.sound.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privezo.eltevo.activitys.PSAlertPremiumActivity;
import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import java.util.ArrayList;
import java.util.Objects;

import media.audio.player.util.MediaUtils;
import app.pet.sound.model.SoundItem;

public class CatFragment extends Fragment {
    /**
     * 一共有多少个item
     */
    public int itemCount = 7;
    /**
     * 各个item的视图
     */
    public View[] itemViews = new View[itemCount];
    /**
     * item的数据对象
     */
    public ArrayList<SoundItem> items = new ArrayList<>();

    /**
     * One listener shared by all seven tiles; it depends on each tile's tag being the SoundItem
     * set in onActivityCreated.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //播放当前的item
            SoundItem item = (SoundItem) v.getTag();
            //判断是否是高级版本
            if(item.premium){
                //进入购买页面
                Intent intent = new Intent(CatFragment.this.getActivity(), PSAlertPremiumActivity.class);
                CatFragment.this.startActivity(intent);
            }else{
                // Every entry added below has premium false, so with this data each tap reaches
                // this branch.
                MediaUtils.play(getContext(),item.soundPath,new CatPlayCompletionListener(CatFragment.this));
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cat, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // getView is non-null here because onCreateView has already returned the layout;
        // requireNonNull fails fast if that order breaks.
        View parent = Objects.requireNonNull(getView());
        //设置标题字体
        TextView tvCat = parent.findViewById(R.id.tv_cat);
        tvCat.setTypeface(PSApplication.regularFont);
        //初始化各个item
        itemViews[0] = parent.findViewById(R.id.layout_frist_1);
        itemViews[1] = parent.findViewById(R.id.layout_frist_2);
        itemViews[2] = parent.findViewById(R.id.layout_second_1);
        itemViews[3] = parent.findViewById(R.id.layout_second_2);
        itemViews[4] = parent.findViewById(R.id.layout_second_3);
        itemViews[5] = parent.findViewById(R.id.layout_third_1);
        itemViews[6] = parent.findViewById(R.id.layout_third_2);

        //初始化各个item的数据对象
        items.add(new SoundItem(R.mipmap.cat_1, R.string.cat_crying, "cat/cat_crying.mp3", false));
        items.add(new SoundItem(R.mipmap.cat_2, R.string.cat_hungry, "cat/cat_hungry.mp3", false));
        items.add(new SoundItem(R.mipmap.cat_3, R.string.cat_angry, "cat/cat_angry.mp3", false));
        items.add(new SoundItem(R.mipmap.cat_4, R.string.cat_sleeping, "cat/cat_sleeping.mp3", false));
        items.add(new SoundItem(R.mipmap.cat_5, R.string.cat_snoring, "cat/cat_snoring.mp3", false));
        items.add(new SoundItem(R.mipmap.cat_6, R.string.cat_begging, "cat/cat_begging.mp3", false));
        items.add(new SoundItem(R.mipmap.cat_7, R.string.cat_cute, "cat/cat_cute.mp3", false));

        //为每个item设置显示内容
        for (int i = 0; i < itemCount; i++) {
            SoundItem item = items.get(i);
            itemViews[i].setTag(item);
            itemViews[i].setOnClickListener(itemClickListener);
            ((ImageView) itemViews[i].findViewById(R.id.item_img))
                    .setImageResource(item.imageResId);
            // Indices 2, 3 and 4 are the three layout_second tiles; their play icon is hidden, and
            // INVISIBLE keeps its space, while the other four tiles keep the icon.
            if (i == 2 || i == 3 || i == 4) {
                View playIcon = itemViews[i].findViewById(R.id.item_play);
                playIcon.setVisibility(View.INVISIBLE);
            }
            //文字设置
            TextView nameTextView = itemViews[i].findViewById(R.id.item_name);
            nameTextView.setTypeface(PSApplication.regularFont);
            nameTextView.setText(item.nameResId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaUtils.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaUtils.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaUtils.release();
    }
}
