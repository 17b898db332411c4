/*
 * Shows seven dog sound tiles and reacts when one is tapped. onCreateView inflates fragment_dog,
 * then onActivityCreated pairs the seven tile views with seven SoundItem entries by index and tags
 * each view with its item. The shared click listener reads that tag back: a premium item opens
 * PSAlertPremiumActivity, any other passes its sound path to MediaUtils.play with a
 * DogPlayCompletionListener. Resume, pause and destroy forward to the same static MediaUtils
 * methods that CatFragment calls, so playback follows this screen's lifecycle.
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

public class DogFragment extends Fragment {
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
     * Shared by all seven tiles; it relies on each tile's tag being the SoundItem set in
     * onActivityCreated.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //播放当前的item
            SoundItem item = (SoundItem) v.getTag();
            //判断是否是高级版本
            if(item.premium){
                //进入购买页面
                Intent intent = new Intent(DogFragment.this.getActivity(), PSAlertPremiumActivity.class);
                DogFragment.this.startActivity(intent);
            }else{
                // All entries added below have premium false, so with this data every tap lands
                // here.
                MediaUtils.play(getContext(),item.soundPath,new DogPlayCompletionListener(DogFragment.this));
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dog, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // onCreateView has already returned the layout, so getView is non-null here;
        // requireNonNull fails fast if that order breaks.
        View parent = Objects.requireNonNull(getView());
        //设置标题字体
        TextView tvDog = parent.findViewById(R.id.tv_dog);
        tvDog.setTypeface(PSApplication.regularFont);
        //初始化各个item
        itemViews[0] = parent.findViewById(R.id.layout_frist_1);
        itemViews[1] = parent.findViewById(R.id.layout_frist_2);
        itemViews[2] = parent.findViewById(R.id.layout_second_1);
        itemViews[3] = parent.findViewById(R.id.layout_second_2);
        itemViews[4] = parent.findViewById(R.id.layout_second_3);
        itemViews[5] = parent.findViewById(R.id.layout_third_1);
        itemViews[6] = parent.findViewById(R.id.layout_third_2);

        //初始化各个item的数据对象
        items.add(new SoundItem(R.mipmap.dog_1, R.string.dog_snoring, "dog/dog_snoring.mp3", false));
        items.add(new SoundItem(R.mipmap.dog_2, R.string.dog_sad, "dog/dog_sad.mp3", false));
        items.add(new SoundItem(R.mipmap.dog_3, R.string.dog_nervous, "dog/dog_nervous.mp3", false));
        items.add(new SoundItem(R.mipmap.dog_4, R.string.dog_happy, "dog/dog_happy.mp3", false));
        items.add(new SoundItem(R.mipmap.dog_5, R.string.dog_sniffing, "dog/dog_sniffing.mp3", false));
        items.add(new SoundItem(R.mipmap.dog_6, R.string.dog_angry, "dog/dog_angry.mp3", false));
        items.add(new SoundItem(R.mipmap.dog_7, R.string.dog_begging, "dog/dog_begging.mp3", false));

        //为每个item设置显示内容
        for (int i = 0; i < itemCount; i++) {
            SoundItem item = items.get(i);
            itemViews[i].setTag(item);
            itemViews[i].setOnClickListener(itemClickListener);
            ((ImageView) itemViews[i].findViewById(R.id.item_img))
                    .setImageResource(item.imageResId);
            // Indices 2, 3 and 4 are the three layout_second tiles; they hide the play icon, with
            // INVISIBLE keeping its space, while the other four tiles show it.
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
