/*
 * Backs a ViewPager with a growing list of ready-made views. Each page is inflated before it is
 * added, the same View object serves as its page key, and views move in and out of the pager's
 * container as it scrolls.
 */
package app.pet.sound.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the page views in a ViewPager in the order they were added.
 */
public class SampleAdapter extends PagerAdapter {
    /**
     * Adding to this list directly skips notifyDataSetChanged, so the pager keeps its old count
     * until something else tells it.
     */
    public List<View> pages = new ArrayList<>();

    /**
     * Pages may be added after setAdapter; the pager is told of each one.
     */
    public void addPage(View page) {
        pages.add(page);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem hands back the View itself as the key, so an identity check is enough to
        // match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves only the container and stays in pages, so it can be added again when its
        // position comes back.
        container.removeView((View) object);
    }
}
