/*
 * Creates, places and tracks translucent highlight views drawn over an activity's window. Static
 * helpers inflate a highlight, clip it to a vertical visible range, turn its screen coordinates
 * into coordinates of the container chosen by getDecorViewContent, and pick a background by style.
 * The singleton keeps added views in a list and a tag map, so they can be shown, removed one by
 * one, or cleared together. Adding and removing both look up the container the same way, so both
 * act on the same parent.
 */
package app.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;

import app.capture.model.ViewElement;
import app.time2.CredentialStore;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.Map;

public class HighlightManager {
    /**
     * This is created lazily by getInstance, and its list and map are instance fields, so all
     * callers share the same tracked views.
     */
    public static HighlightManager instance;


    /**
     * These style codes are keys into styleBackgrounds.
     */
    public static final Integer STYLE_DEFAULT = 0;
    public static final Integer STYLE_AREA = 1;
    public static final Integer STYLE_TRACKED = 2;
    public static final Integer STYLE_GREEN_BORDER = 3;
    public static final Integer STYLE_ORANGE_BORDER = 4;
    public static final Integer STYLE_TRACKED_ALT = 5;

    public static final Integer STYLE_UNTRACKED = 6;


    /**
     * inflateHighlightView sets this alpha, but createHighlight later resets it to 1.
     */
    public static final Float HIGHLIGHT_ALPHA = .5f;

    // slots of a bounds array: size, position and the visible range it is clipped to
    public static final Integer WIDTH_INDEX = 0;
    public static final Integer HEIGHT_INDEX = 1;
    public static final Integer LEFT_INDEX = 2;
    public static final Integer TOP_INDEX = 3;
    public static final Integer RANGE_START_INDEX = 4;
    public static final Integer RANGE_END_INDEX = 5;
    public static final Integer BOUNDS_LENGTH = 6;

    /**
     * This holds every view passed to addView, in order. That includes views whose tag was later
     * reused in viewsByTag, so clearAll still detaches them.
     */
    public ArrayList<View> highlightViews = new ArrayList<>();

    // background drawables by highlight style
    public static final ArrayMap<Integer, Integer> styleBackgrounds = new ArrayMap<>();

    static {
        // Keys 7 to 10 have no named constant and are looked up only by their raw value.
        styleBackgrounds.put(STYLE_AREA, R.drawable.th_highlight_area_background);
        styleBackgrounds.put(7, R.drawable.th_highlight_area_background_with_green_border);
        styleBackgrounds.put(8, R.drawable.th_highlight_preview_mode_border);
        styleBackgrounds.put(9, R.drawable.th_blue_border_for_interaction);
        styleBackgrounds.put(STYLE_TRACKED, R.drawable.th_highlight_tracked_element_background);
        styleBackgrounds.put(STYLE_GREEN_BORDER, R.drawable.th_highlight_element_green_border_fill);
        styleBackgrounds.put(STYLE_ORANGE_BORDER, R.drawable.th_highlight_element_orange_border_fill);
        styleBackgrounds.put(STYLE_TRACKED_ALT, R.drawable.th_highlight_tracked_element_background);
        styleBackgrounds.put(STYLE_UNTRACKED, R.drawable.th_highlight_untracked_element_background);
        styleBackgrounds.put(10, R.drawable.th_highlight_element_green_border);
    }



    /**
     * Gets the decor view or Decor view holder
     * @param activity
     *            the activity
     * @return the decor view content
     */
    public static ViewGroup getDecorViewContent(final Activity activity) {
        // A null result here means there is no container. removeHighlight and addView then do
        // nothing, and inflateHighlightView skips its offset step.
        if(null == activity){
            return null;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        int decorViewLocation[]=getLocationOnScreen(decorView);
        // If the decor view is at the screen origin, it is used as is. Otherwise the search climbs
        // from the root of the content view through ViewGroup parents until one sits at (0,0). If
        // no ViewGroup parent is left first, the topmost one reached is returned even though it is
        // off the origin.
        if(decorViewLocation[0]==0&&decorViewLocation[1]==0){
            return decorView;
        }else{
            ViewGroup decorViewHolder=(ViewGroup) activity.findViewById(android.R.id.content).getRootView();
            int decorViewHolderLocation[]=getLocationOnScreen(decorViewHolder);
            while(! (decorViewHolderLocation[0]==0&&decorViewHolderLocation[1]==0) && (decorViewHolder.getParent()!=null && decorViewHolder.getParent() instanceof ViewGroup )){
                decorViewHolder=(ViewGroup)(decorViewHolder.getParent());
                decorViewHolderLocation=getLocationOnScreen(decorViewHolder);
            }
            return  decorViewHolder;
        }
    }

    public static View createHighlight(final int style, final Activity activity, final int width, final int height, final int left, final int top, int[] bounds) {
        final View viewHighlight = inflateHighlightView(activity, width, height, left, top, bounds);
        // This overrides the HIGHLIGHT_ALPHA set during inflation, so highlights made here are
        // drawn at full view alpha.
        viewHighlight.setAlpha(1);

        // give the new element a background pattern based on its style
        final Integer styleBackground = styleBackgrounds.get(style);
        // A style with no entry, such as STYLE_DEFAULT, keeps the inflated layout's own
        // background.
        if (styleBackground != null) {
            viewHighlight.setBackgroundResource(styleBackground);
        }
        return viewHighlight;
    }

    /**
     * Create highlight for element
     * @param style
     *            the style
     * @param activity
     *            the activity
     * @param element
     *            the element
     * @return the view
     */
    public static View createHighlightForElement(final int style, final Activity activity, final ViewElement element, final int[] bounds) {
        return createHighlight(style, activity, element.bounds.size[0], element.bounds.size[1], element.bounds.location[0], element.bounds.location[1], bounds);
    }

    /**
     * Gets the singleton instance of HighlightManager
     * @return the instance
     */
    public static synchronized HighlightManager getInstance() {
        if (null == instance) {
            instance = new HighlightManager();
        }
        return instance;
    }

    /**
     * Inflate highlight
     * @param activity
     *            the activity
     * @param width
     *            the width
     * @param height
     *            the height
     * @param left
     *            the left
     * @param top
     *            the top
     */
    public static View inflateHighlightView(final Activity activity, final int width, final int height, final int left, final int top, int[] bounds) {
        // The view is inflated with a null parent, so the FrameLayout params below are set by
        // hand. They take effect when addView attaches the view.
        final View view = CredentialStore.getLayoutInflater(activity).inflate(R.layout.th_element_highlight, null);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int adjustedTop= top;
        // bounds[0] and bounds[1] are the top and bottom of the visible range. A highlight that
        // lies fully inside keeps its height.
        if (top >= bounds[0] && top + height <= bounds[1]) {
            // good to go
            layoutParams.height = height;
        } else if (top < bounds[0]) {
            // When the highlight sticks out at the top, that part is cut off and the view starts
            // at the range top. For example, range 100..1800 with top 50 and height 200 gives
            // height 200-100+50 = 150, placed at 100.
            layoutParams.height = height - bounds[0] + top;
            adjustedTop = bounds[0];
        } else {
            // When the highlight sticks out at the bottom, the top is kept and the height is
            // trimmed to the range end. For example, top 1700 and height 200 with range end 1800
            // gives height 100.
            layoutParams.height = bounds[1] - top;
        }
        layoutParams.width = width;
        layoutParams.leftMargin = left;
        layoutParams.topMargin = adjustedTop;
        view.setAlpha(HIGHLIGHT_ALPHA);
        view.setLayoutParams(layoutParams);

        // The margins are screen coordinates up to this point. If the container is not at the
        // origin, its screen offset is subtracted. For example, a container at (0, 75) turns a top
        // margin of 300 into 225.
        ViewGroup decorView=getDecorViewContent(activity);
        if(null != decorView){
            int decorViewlocation[] = new int[2];
            decorView.getLocationOnScreen(decorViewlocation);
            if(!(decorViewlocation[0]==0&&decorViewlocation[1]==0)){
                FrameLayout.LayoutParams viewRealLocate = (FrameLayout.LayoutParams)view.getLayoutParams();
                int realTop = viewRealLocate.topMargin;
                viewRealLocate.leftMargin-=decorViewlocation[0];
                viewRealLocate.topMargin = realTop-decorViewlocation[1];
                view.setLayoutParams(viewRealLocate);
            }
        }
        return view;
    }

    public static int[] getLocationOnScreen(View v) {
        int[] locationOnScreen = new int[2];
        v.getLocationOnScreen(locationOnScreen);
        return locationOnScreen;
    }

    /**
     * Remove highlight
     * @param activity
     *            the activity
     * @param view
     *            the view to remove
     */
    public static void removeHighlight(final Activity activity, final View view) {
        // Only the view is detached here; the tracking collections are left unchanged.
        ViewGroup viewGroup=getDecorViewContent(activity);
        if(null != viewGroup){
            viewGroup.removeView(view);
        }
    }

    /**
     * This holds the latest view for each tag. Putting an existing tag again replaces its map
     * entry but leaves the earlier view in highlightViews.
     */
    public Map<String, View> viewsByTag = new ArrayMap<>();

    /**
     * Gets view.
     * @param tag
     *            the tag
     * @return the view
     */
    public View getView(final String tag) {
        return viewsByTag.get(tag);
    }

    /**
     * Show view.
     * @param tag
     *            the tag
     */
    public void showView(final String tag) {
        if (viewsByTag.containsKey(tag)) {
            viewsByTag.get(tag).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view is detached and dropped from both collections, so a later clearAll will not touch
     * it again.
     */
    public void removeView(final Activity activity, final String tag, final View view) {
        removeHighlight(activity, view);
        viewsByTag.remove(tag);
        highlightViews.remove(view);
    }

    /**
     * Clear all the views
     * @param activity
     *            the activity
     */
    public void clearAll(final Activity activity) {
        // Every tracked view is detached before either collection is emptied. If a removal throws,
        // the clears are not reached and all views stay tracked.
        for (int i = 0; i < highlightViews.size(); i++) {
            removeHighlight(activity, highlightViews.get(i));
        }
        highlightViews.clear();
        viewsByTag.clear();
    }

    public void addView(final Activity activity, final String tag, final View view) {
        // The view is tracked even when no container is found and the view is never attached.
        viewsByTag.put(tag, view);
        highlightViews.add(view);
        ViewGroup viewGroup=getDecorViewContent(activity);
        if(null != viewGroup){
            viewGroup.addView(view);
        }
    }
}
