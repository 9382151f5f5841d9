/*
 * Draws one dot per page of a ViewPager or ViewPager2 and highlights the dot of the current page.
 * Attaching reads the adapter's page count and adds that many dots, with the first one active. It
 * then registers for page-selection events, and each of these ends in selectPage. selectedIndex is
 * the only record of which dot is highlighted, and the attached flag makes attaching a one-time
 * step.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.R;


public class Pagination extends LinearLayout implements ViewPager.OnPageChangeListener
{

    public static final int defaultIndex = 0;
    public Context context;
    /**
     * Starts at 0 to match the first dot, which addDots makes active.
     */
    public int selectedIndex = defaultIndex;
    public int indicatorSize;
    public int indicatorSpacing;
    /**
     * Set only after a successful attach. The early returns leave it false, so attaching can be
     * retried once the adapter has pages.
     */
    public boolean attached = false;

    public Pagination(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.indicator_size);
        indicatorSpacing = this.context.getResources().getDimensionPixelSize(R.dimen.distance_between_page_indicator_steps);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private ViewPager2.OnPageChangeCallback getOnPageChangeCallback()
    {
        return new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                selectPage(position);
            }
        };
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    /**
     * Each dot is a plain View of size by size with a drawable background. Only the start dot gets
     * spacing on its left, while every dot gets spacing on its right, so neighbouring dots are one
     * spacing apart.
     */
    public void addDot(boolean active, boolean startDot, int size)
    {
        View view = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);

        if (active)
        {
            view.setBackgroundResource(getActiveDot());
        } else
        {
            view.setBackgroundResource(getInActiveDot());
        }

        if (startDot)
        {
            lp.setMargins(indicatorSpacing, 0, indicatorSpacing, 0);
        } else
        {
            lp.setMargins(0, 0, indicatorSpacing, 0);
        }


        addView(view, lp);
    }

    public void addDots(int noOfDots)
    {
        if (noOfDots <= 0)
        {
            return;
        }

        // With 3 pages this gives active, inactive, inactive.
        addDot(true, true, indicatorSize);

        for (int i = 1; i < noOfDots; i++)
        {
            addDot(false, false, indicatorSize);
        }
    }

    public void attachToViewPager(ViewPager viewPager)
    {
        if (attached)
        {
            return;
        }

        if (viewPager.getAdapter() == null)
        {
            return;
        }

        if (viewPager.getAdapter().getCount() == 0)
        {
            return;
        }

        addDots(viewPager.getAdapter().getCount());

        // Unlike the ViewPager2 path, the current item is not synced here, so the highlight stays
        // on the first dot until a page is selected.
        viewPager.addOnPageChangeListener(this);

        attached = true;
    }

    public void attachToViewPager2(ViewPager2 viewPager)
    {
        if (attached)
        {
            return;
        }

        if (viewPager.getAdapter() == null)
        {
            return;
        }

        if (viewPager.getAdapter().getItemCount() == 0)
        {
            return;
        }

        addDots(viewPager.getAdapter().getItemCount());

        final ViewPager2.OnPageChangeCallback l = getOnPageChangeCallback();
        viewPager.registerOnPageChangeCallback(l);
        // Called directly so the highlight moves to the pager's current page right away instead of
        // staying on the first dot.
        l.onPageSelected(viewPager.getCurrentItem());

        attached = true;
    }

    public int getPageCount()
    {
        return getChildCount();
    }

    public int getSelectedPageIndex()
    {
        return selectedIndex;
    }

    /**
     * Both selectedIndex and pageIndex must be valid child indices, so dots must exist before this
     * runs. The old dot is reset first, which still leaves one active dot when pageIndex equals
     * selectedIndex.
     */
    public final void selectPage(int pageIndex)
    {
        View oldDot = getChildAt(selectedIndex);
        oldDot.setBackgroundResource(getInActiveDot());
        oldDot.requestLayout();

        View newDot = getChildAt(pageIndex);
        newDot.setBackgroundResource(getActiveDot());
        newDot.requestLayout();

        selectedIndex = pageIndex;
    }

    private int getActiveDot()
    {
        return R.drawable.pagination_dot_active;
    }

    private int getInActiveDot()
    {
        return R.drawable.pagination_dot_inactive;
    }
}
