/*
 * Shows a small draggable chip in its own overlay window above the current activity and switches
 * it between an off style, an on style and three preview styles that match the build, snapshot and
 * release entry types. Touches go through dragListener, whose GestureDetector passes taps and long
 * presses to ChipGestureListener; these start loadReleaseInfo or loadAvailableReleases, which set
 * transitioning, hide the chip and hand off to asynchronous loads. Results come back through
 * ReleaseLoadCallback and through the stateListener and itemListener registered on the shared
 * OverlaySettings, which set the chip mode, open the preview panel and clear transitioning.
 * onActivityResumed rebinds the chip to a new activity, keeps its relative position across
 * screen-size changes through reposition, and runs work that was deferred while paused.
 * layoutParams exists only after addChipWindow, so dragging and reposition depend on showChip
 * having attached the window first.
 */
package ui.pokerchip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.quatato.LoginActivity;
import com.quatato.QuatatoClient;
import com.quatato.QuatatoFactory;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatTextView;
import com.quatato.adminscreens.ReleaseRequests;
import com.quatato.utils.QuatatoDialog;
import com.quatato.utils.QuatatoLogger;

import de.zalnolor.incontrol.R;

import app.graphics.DrawableUtils;

import app.highlight.ActiveRegionCollector;
import app.highlight.HighlightManager;
import app.highlight.HighlightOverlayManager;
import app.highlight.HighlightRenderer;
import app.highlight.OverlayCallback;
import app.highlight.ViewLocationUtils;
import app.dorbelia.GlobalInteractionRegionLookup;
import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionRegistry;
import app.dorbelia.InteractionService;
import app.dorbelia.ReleasesCallback;
import app.dorbelia.RuntimeSession;
import app.preview.OptimiseCountConsumer;
import app.preview.PanelDismissListener;
import app.preview.PreviewPanel;
import app.preview.PreviewPanelViews;
import app.preview.RadioCheckListener;
import app.preview.SnapshotNameListener;
import app.preview.TabClickListener;
import app.preview.TabSelectionListener;
import app.release.OverlaySettings;
import app.release.ReleaseEntry;
import app.release.ReleaseState;
import app.release.ReleaseStateCallback;
import app.time2.CredentialStore;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class PokerChipOverlay {
    // chip modes
    static final int PREVIEW_MODE_OFF = 1;
    /**
     * Shown with the brand icon and the on colours; DelayedShowRunnable can switch to it after a
     * completed load that is not a resume.
     */
    static final int PREVIEW_MODE_ENABLED = 2;
    /**
     * Modes 3 to 5 are the preview modes accepted by isPreviewMode; itemListener picks them from
     * the selected entry's type 0, 1 or 2 respectively.
     */
    static final int PREVIEW_MODE_WORKS = 3;
    static final int PREVIEW_MODE_LAUNCHPAD = 4;
    static final int PREVIEW_MODE_LIVE = 5;

    // release entry types, also used as preview panel tabs
    static final int ITEM_TYPE_BUILD = 0;
    /**
     * These values also index the flags array in showPreviewPanel and are stored in pendingAction
     * as tabs; the panel's tab listener treats tab 3 as leaving the preview.
     */
    static final int ITEM_TYPE_SNAPSHOT = 1;
    static final int ITEM_TYPE_RELEASE = 2;

    /**
     * True while the preview panel is shown; reposition, cancelPreview and the panel's tab
     * listener clear it, and while it is set onActivityResumed does not call showChip.
     */
    public boolean previewOpen;
    public HighlightOverlayManager chipController;
    /**
     * Created by addChipWindow; dragging and reposition write the window position into it.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Tab the preview panel opens on, holding an item type; the panel's tab listener sets it and
     * resetAfterPreview puts it back to the build tab.
     */
    public int pendingAction;
    /**
     * Display size last stored by reposition, which updates it only when the width differs; the
     * drag listener divides by these values and addChipWindow places the chip from screenWidth.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * When set, load callbacks leave the chip container hidden; onActivityResumed and showChip
     * clear it.
     */
    public boolean suppressVisible;
    /**
     * Makes the next onActivityResumed take the reposition-only path, and stops reposition from
     * resetting the preview state when the width is unchanged.
     */
    public boolean resumePending;
    /**
     * Set while a load runs; gestures and showChip are ignored until a listener,
     * ReleaseLoadCallback or buildPreviewPanel clears it.
     */
    public boolean transitioning;
    /**
     * Mode saved when a tap or long press leaves the off or on mode; resetAfterPreview uses it to
     * decide whether to reload into the on mode.
     */
    public int returnMode = PREVIEW_MODE_OFF;
    /**
     * While set, showChip opens only with force, and a finished non-resume load dismisses the
     * controller instead of showing anything.
     */
    public boolean pendingShow;
    /**
     * Gates the mode-switching gestures; logout clears it.
     */
    public boolean expanded;
    /**
     * Current mode; change it through setChipMode so the chip's look matches.
     */
    public int chipMode = PREVIEW_MODE_OFF;
    /**
     * Set once by logout; after that, onActivityResumed, showChip and logout return at once.
     */
    public boolean destroyed;
    /**
     * Panel created by showPreviewPanel and filled in by buildPreviewPanel.
     */
    public PreviewPanel previewState;
    /**
     * Set by DelayedShowRunnable when a non-resume load finishes while paused; onActivityResumed
     * then calls refreshChip and clears it.
     */
    public boolean pendingRefresh;
    /**
     * Shared OverlaySettings taken from QuatatoClient; when it is null, the constructor registers
     * no listeners.
     */
    public OverlaySettings pokerChipState;
    /**
     * Class of the activity the overlay was built for; reposition rebuilds the chip views only
     * while that activity class is current.
     */
    public String activityClassName = "";
    /**
     * Last touch position as a percentage of the stored screen size; reposition maps it back onto
     * a new size.
     */
    public int yPercent;
    /**
     * The chip views are created on this wrapper, so onActivityResumed can point them at a new
     * activity by swapping the wrapper's base context.
     */
    public MutableContextWrapper contextWrapper;
    public TTFAppCompatTextView chipView;
    /**
     * Current host activity; onActivityResumed replaces it when a different activity resumes.
     */
    public Activity activity;
    public GlobalInteractionRegionLookup regionCache;
    /**
     * While set, chip visibility changes and finished loads are deferred; onActivityResumed clears
     * it.
     */
    public boolean paused;
    public boolean deferredReturn;
    /**
     * Root view of the overlay window; the window is 1.5 times the chip's size with the chip
     * centred, so dragging and reposition allow for the margin around the chip.
     */
    public FrameLayout chipContainer;
    public int xPercent;
    /**
     * Set by DelayedShowRunnable when a resume load finishes while paused; onActivityResumed then
     * calls loadReleaseInfo(false, true) and clears it.
     */
    public boolean pendingHide;
    /**
     * When set, the delayed step in resetAfterPreview records deferredReturn instead of reloading
     * into the on mode.
     */
    public boolean deferred;

    /**
     * Receives state changes from OverlaySettings once the constructor registers it; both
     * callbacks end the transition.
     */
    public OverlaySettings.StateListener stateListener = new OverlaySettings.StateListener() {
        @Override
        public void onReset() {
            resetToIdle();
            transitioning = false;
        }

        @Override
        public void onReleasesLoaded() {
            // State 2 with a selection reopens the preview panel; any other case enters the works
            // preview and selects a build entry, if there is one.
            if (pokerChipState.state == 2 && pokerChipState.selected != null) {
                showPreviewPanel();
            } else {
                setChipMode(PREVIEW_MODE_WORKS);
                if (!suppressVisible) {
                    chipContainer.setVisibility(View.VISIBLE);
                }
                List<ReleaseEntry> entries = pokerChipState.entries;
                // selectRelease is called for the first build entry in list order only.
                for (int i = 0; i < entries.size(); i++) {
                    if (entries.get(i).type == ITEM_TYPE_BUILD) {
                        pokerChipState.selectRelease(entries.get(i).id);
                        break;
                    }
                }
            }
            transitioning = false;
        }
    };

    /**
     * Reacts only in state 2 with a selected entry and maps that entry's type to the matching
     * preview mode. An unknown type keeps the current mode, but showPreview still runs.
     */
    public OverlaySettings.ItemListener itemListener = new OverlaySettings.ItemListener() {
        @Override
        public void onItemChanged() {
            if (pokerChipState.state != 2) {
                return;
            }
            ReleaseEntry selected = pokerChipState.selected;
            if (selected == null) return;
            int type = selected.type;
            if (type == ITEM_TYPE_BUILD) {
                setChipMode(PREVIEW_MODE_WORKS);
            } else if (type == ITEM_TYPE_SNAPSHOT) {
                setChipMode(PREVIEW_MODE_LAUNCHPAD);
            } else if (type == ITEM_TYPE_RELEASE) {
                setChipMode(PREVIEW_MODE_LIVE);
            }
            chipController.showPreview();
            transitioning = false;
        }
    };

    /**
     * Moves the overlay window with the finger. The gesture detector sees each event first, and
     * when it consumes one, drag handling is skipped for that event.
     */
    public final View.OnTouchListener dragListener = new View.OnTouchListener() {
        private int downRawX;
        private float lastRawX;
        private float lastRawY;
        private final GestureDetector detector = new GestureDetector(activity, new ChipGestureListener());

        {
            lastRawX = 0.0f;
            lastRawY = 0.0f;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (detector.onTouchEvent(event)) {
                return true;
            }
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                downRawX = (int) event.getRawX();
                int downRawY = (int) event.getRawY();
                // Stores the touch as a percentage of the screen size, for example raw x 540 on
                // screenWidth 1080 gives 50. Returning false lets the view's own touch handling
                // run as well.
                xPercent = downRawX * 100 / screenWidth;
                yPercent = downRawY * 100 / screenHeight;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                xPercent = x * 100 / screenWidth;
                yPercent = y * 100 / screenHeight;
                // Moves the window by the change since the previous event rather than to the
                // absolute touch point, so the chip keeps its offset from the finger.
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                PokerChipOverlay overlay = PokerChipOverlay.this;
                Point screenSize = new Point();
                overlay.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
                int displayWidth = screenSize.x;
                int displayHeight = screenSize.y;
                // halfWidth is the margin on one side between the container and the centred chip;
                // for a container 150 wide and a chip 100 wide it is (50 + 1) >> 1 = 25.
                int halfWidth = (overlay.chipContainer.getWidth() - overlay.chipView.getWidth() + 1) >> 1;
                int halfHeight = (overlay.chipContainer.getHeight() - overlay.chipView.getHeight() + 1) >> 1;
                WindowManager.LayoutParams params = overlay.layoutParams;
                float newX = params.x + dx;
                float newY = params.y + dy;
                float adjustedX = newX;
                float adjustedY = newY;
                // a move that would push the chip off screen keeps the previous position on that axis
                if (newX + (float) halfWidth < 0) {
                    adjustedX = params.x;
                }
                if (newY + (float) halfHeight < 0) {
                    adjustedY = params.y;
                }
                int containerWidth = overlay.chipContainer.getWidth();
                // Right-edge check: with display width 1080, container 150 and margin 25, any x
                // above 955 would push the chip past the edge, so x keeps its old value.
                if ((float) containerWidth + adjustedX - (float) halfWidth > displayWidth) {
                    adjustedX = overlay.layoutParams.x;
                }
                int containerHeight = overlay.chipContainer.getHeight();
                if ((float) containerHeight + adjustedY - (float) halfHeight > displayHeight) {
                    adjustedY = overlay.layoutParams.y;
                }
                WindowManager.LayoutParams params1 = overlay.layoutParams;
                // Adding 0.5 before the int cast rounds non-negative positions to the nearest
                // pixel.
                params1.y = (int) (adjustedY + 0.5);
                params1.x = (int) (adjustedX + 0.5);
                // The window was added through the application context's WindowManager, so updates
                // go through the same service.
                WindowManager wm = (WindowManager) overlay.activity.getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    wm.updateViewLayout(overlay.chipContainer, overlay.layoutParams);
                } else {
                    QuatatoLogger.error("Could not update pokerchip window layout!");
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Creates the chip views on a context wrapper and connects to the shared OverlaySettings. It
     * neither attaches a window nor puts the chip in its container; setupChipView adds the chip
     * and showChip attaches the window.
     */
    public PokerChipOverlay(Activity activity) {
        this.activity = activity;
        regionCache = QuatatoFactory.getRegionLookup();
        contextWrapper = new MutableContextWrapper(CredentialStore.wrapContext(activity));
        chipView = new TTFAppCompatTextView(contextWrapper);
        chipContainer = new FrameLayout(contextWrapper);
        chipController = new HighlightOverlayManager(activity, new HighlightRenderer(), new OverlayCallback());
        pokerChipState = QuatatoClient.t.i;
        if (pokerChipState != null) {
            // Clearing first drops listeners registered by any earlier overlay, so only this
            // instance gets state callbacks. The list holds weak references, and the stateListener
            // field keeps this listener reachable for as long as the overlay is.
            pokerChipState.stateListeners.clear();
            OverlaySettings settings = pokerChipState;
            OverlaySettings.StateListener listener = stateListener;
            // registers the state listener once, dropping references that were cleared
            register: {
                if (listener != null) {
                    for (int i = 0; i < settings.stateListeners.size(); i++) {
                        WeakReference<OverlaySettings.StateListener> reference = settings.stateListeners.get(i);
                        if (reference.get() == null) {
                            settings.stateListeners.remove(i);
                            i--;
                        } else if (reference.get().equals(listener)) {
                            break register;
                        }
                    }
                    settings.stateListeners.add(new WeakReference<>(listener));
                }
            }
            pokerChipState.addItemListener(itemListener);
        }
        // Recorded so that reposition can tell when an activity of this class is in front again.
        activityClassName = activity.getComponentName().getClassName();
    }

    /**
     * Only long press and single tap do anything. The other callbacks return false, so the
     * detector does not consume down, scroll or fling events and the drag listener keeps handling
     * them.
     */
    public class ChipGestureListener implements GestureDetector.OnGestureListener {

        public void onShowPress(MotionEvent e) {
        }

        public boolean onDown(MotionEvent e) {
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onLongPress(MotionEvent e) {
            // Ignored during a load. When expanded, the off and on modes save returnMode, pulse
            // and then run ModeSwitchRunnable, while the preview modes pulse and run
            // PreviewPressRunnable. When not expanded, only the off mode reacts, by logging out.
            if (transitioning) {
                return;
            }
            if (expanded) {
                if (chipMode == PREVIEW_MODE_ENABLED || chipMode == PREVIEW_MODE_OFF) {
                    returnMode = chipMode;
                    animatePulse(new ModeSwitchRunnable(PokerChipOverlay.this));
                    return;
                }
                if (isPreviewMode()) {
                    animatePulse(new PreviewPressRunnable(PokerChipOverlay.this));
                    return;
                }
                return;
            }
            if (chipMode == PREVIEW_MODE_OFF) {
                logout();
            }
        }

        public boolean onSingleTapUp(MotionEvent e) {
            // Consumes every tap. Collapsed in the off mode, it logs out. Expanded, off reloads
            // release info, on drops back to off and clears the controller, and a preview mode
            // reloads the release list.
            if (transitioning) {
                return true;
            }
            if (!expanded && chipMode == PREVIEW_MODE_OFF) {
                logout();
                return true;
            }
            if (!expanded) return true;
            if (chipMode == PREVIEW_MODE_OFF) {
                returnMode = chipMode;
                refreshChip();
            } else if (chipMode == PREVIEW_MODE_ENABLED) {
                returnMode = chipMode;
                setChipMode(PREVIEW_MODE_OFF);
                chipController.clearState();
            } else if (isPreviewMode()) {
                loadAvailableReleases();
            }
            return true;
        }
    }

    /**
     * Scales the chip up to 1.5 on both axes and then back to 1.0, and runs onFinished once the
     * whole sequence ends; the gesture handlers pass in the mode switch to perform after the
     * pulse.
     */
    public final void animatePulse(final Runnable onFinished) {
        AnimatorSet expandSet = new AnimatorSet();
        AnimatorSet collapseSet = new AnimatorSet();
        AnimatorSet fullSet = new AnimatorSet();
        ObjectAnimator scaleYExpand = ObjectAnimator.ofFloat(chipView, "scaleY", 1.5f);
        ObjectAnimator scaleXExpand = ObjectAnimator.ofFloat(chipView, "scaleX", 1.5f);
        ObjectAnimator scaleYCollapse = ObjectAnimator.ofFloat(chipView, "scaleY", 1.0f);
        ObjectAnimator scaleXCollapse = ObjectAnimator.ofFloat(chipView, "scaleX", 1.0f);
        expandSet.play(scaleYExpand).with(scaleXExpand);
        collapseSet.play(scaleYCollapse).with(scaleXCollapse);
        // after(expandSet) makes the collapse pair start only once the expand pair has finished.
        fullSet.play(collapseSet).after(expandSet);
        fullSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onFinished != null) {
                    onFinished.run();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        fullSet.start();
    }
    /**
     * Used by reposition to compare the front activity's class with activityClassName.
     */
    public static String getClassName2(Activity activity) {
        return activity.getComponentName().getClassName();
    }
    /**
     * Rebinds the overlay to the resumed activity and runs work deferred while paused; does
     * nothing after logout.
     */
    public void onActivityResumed(Activity activity) {
        if (destroyed) return;
        paused = false;
        suppressVisible = false;
        // A pending resume only repositions. If the width is unchanged, it reloads release info
        // 300 ms later as a resume load; otherwise it adopts the activity. The deferred flags
        // below are left for a later resume.
        if (resumePending) {
            if (!reposition(true)) {
                final PokerChipOverlay overlay = this;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        overlay.loadReleaseInfo(false, true);
                    }
                }, 300L);
            } else {
                this.activity = activity;
                chipController.attachActivity(activity);
            }
            resumePending = false;
            return;
        }
        // For a different activity, the wrapper's base context is swapped so the chip views follow
        // the new activity, any open preview is closed, and the chip is repositioned for the new
        // screen.
        if (this.activity != activity) {
            this.activity = activity;
            contextWrapper.setBaseContext(activity);
            chipController.attachActivity(activity);
            cancelPreview();
            reposition(false);
        }
        // The chip is not shown while a preview panel is open or a load is running.
        if (!previewOpen && !transitioning) {
            showChip(false);
        }
        // Work queued by DelayedShowRunnable while paused runs now, and each flag is cleared after
        // use.
        if (pendingRefresh) {
            refreshChip();
            pendingRefresh = false;
        }
        if (pendingHide) {
            loadReleaseInfo(false, true);
            pendingHide = false;
        }
    }

    /**
     * Stores the mode and restyles the chip from resources. The on mode uses the brand icon with
     * the on colours, modes 3 to 5 each have their own icon and text size with the preview
     * colours, and any other value, including off, uses the brand icon with the off colours.
     */
    public void setChipMode(int mode) {
        chipMode = mode;
        Resources resources = contextWrapper.getResources();
        // th_pokerchip_center decides whether the brand icon of the on and off modes is centred;
        // the preview icons are centred in either case.
        boolean centered = resources.getBoolean(R.bool.th_pokerchip_center);
        int padLeft = Math.round(resources.getDimension(R.dimen.th_pokerchip_padding_left));
        int padRight = Math.round(resources.getDimension(R.dimen.th_pokerchip_padding_right));
        int padTop = Math.round(resources.getDimension(R.dimen.th_pokerchip_padding_top));
        int padBottom = Math.round(resources.getDimension(R.dimen.th_pokerchip_padding_bottom));
        CharSequence label;
        int fgColor;
        int bgColor;
        float textSize;
        int gravity;
        if (chipMode == PREVIEW_MODE_ENABLED) {
            label = resources.getText(R.string.th_icon_brand);
            fgColor = resources.getColor(R.color.th_pokerchip_on_foreground);
            bgColor = resources.getColor(R.color.th_pokerchip_on_background);
            textSize = resources.getDimension(R.dimen.th_pokerchip_text_default);
            gravity = centered ? Gravity.CENTER : Gravity.CENTER_VERTICAL;
        } else if (chipMode == PREVIEW_MODE_WORKS) {
            label = resources.getText(R.string.th_icon_flask);
            fgColor = resources.getColor(R.color.th_pokerchip_preview_foreground);
            bgColor = resources.getColor(R.color.th_pokerchip_preview_background);
            textSize = resources.getDimension(R.dimen.th_pokerchip_text_works);
            gravity = Gravity.CENTER;
        } else if (chipMode == PREVIEW_MODE_LAUNCHPAD) {
            label = resources.getText(R.string.th_icon_rocketship);
            fgColor = resources.getColor(R.color.th_pokerchip_preview_foreground);
            bgColor = resources.getColor(R.color.th_pokerchip_preview_background);
            textSize = resources.getDimension(R.dimen.th_pokerchip_text_launchpad);
            gravity = Gravity.CENTER;
        } else if (chipMode == PREVIEW_MODE_LIVE) {
            label = resources.getText(R.string.th_icon_cloud_release);
            fgColor = resources.getColor(R.color.th_pokerchip_preview_foreground);
            bgColor = resources.getColor(R.color.th_pokerchip_preview_background);
            textSize = resources.getDimension(R.dimen.th_pokerchip_text_live);
            gravity = Gravity.CENTER;
        } else {
            label = resources.getText(R.string.th_icon_brand);
            fgColor = resources.getColor(R.color.th_pokerchip_off_foreground);
            bgColor = resources.getColor(R.color.th_pokerchip_off_background);
            textSize = resources.getDimension(R.dimen.th_pokerchip_text_default);
            gravity = centered ? Gravity.CENTER : Gravity.CENTER_VERTICAL;
        }
        chipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        chipView.setText(label);
        chipView.setTextColor(fgColor);
        chipView.setGravity(gravity);
        // Padding applies only to the brand icon when it is not centred; centred icons get none.
        if (gravity == Gravity.CENTER_VERTICAL) {
            chipView.setPadding(padLeft, padTop, padRight, padBottom);
        } else {
            chipView.setPadding(0, 0, 0, 0);
        }
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with bgColor.
        Drawable background = DrawableUtils.mutate(resources.getDrawable(R.drawable.th_pokerchip_background));
        background.setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
        // The tag holds the mode number passed to this call.
        chipView.setTag(mode);
        chipView.setBackground(background);
    }

    /**
     * Handles a change of screen size. It returns false without moving anything when the width
     * matches the stored screenWidth; otherwise it moves the chip to the same relative position,
     * stores the new size and returns true. It writes into layoutParams, so addChipWindow must
     * have run first, and delay is passed on to the reload started in the on mode.
     */
    public final boolean reposition(boolean delay) {
        int x;
        int y;
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int newWidth = screenSize.x;
        int newHeight = screenSize.y;
        // Only the width is compared, so a change in height alone counts as unchanged. Unless a
        // resume is pending, this path also clears the preview flag, lifts suppression and turns
        // the on mode off.
        if (newWidth == screenWidth) {
            if (!resumePending) {
                previewOpen = false;
                if (pokerChipState != null) {
                    pokerChipState.suppression.active = false;
                }
                if (chipMode == PREVIEW_MODE_ENABLED) {
                    setChipMode(PREVIEW_MODE_OFF);
                }
            }
            return false;
        }
        // the chip keeps its relative position when the screen size changes
        x = xPercent * newWidth / 100;
        // For example, yPercent 25 with a new height of 2000 gives y 500; x is scaled the same way
        // from xPercent.
        y = yPercent * newHeight / 100;
        Point currentSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(currentSize);
        int displayWidth = currentSize.x;
        int displayHeight = currentSize.y;
        int halfWidth = (chipContainer.getWidth() - chipView.getWidth() + 1) >> 1;
        int halfHeight = (chipContainer.getHeight() - chipView.getHeight() + 1) >> 1;
        float adjustedX = x;
        float adjustedY = y;
        // Unlike dragging, an out-of-range position is clamped to the nearest edge rather than
        // refused; x of -40 with a margin of 25 becomes -25, which leaves the chip flush with the
        // left edge.
        if (adjustedX + (float) halfWidth < 0) {
            adjustedX = -halfWidth;
        }
        if (adjustedY + (float) halfHeight < 0) {
            adjustedY = -halfHeight;
        }
        int containerWidth = chipContainer.getWidth();
        // With display width 1080, container 150 and margin 25, an x of 1200 becomes 1080 - (150 -
        // 25) = 955.
        if ((float) containerWidth + adjustedX - (float) halfWidth > displayWidth) {
            adjustedX = displayWidth - (chipContainer.getWidth() - halfWidth);
        }
        int containerHeight = chipContainer.getHeight();
        if ((float) containerHeight + adjustedY - (float) halfHeight > displayHeight) {
            adjustedY = displayHeight - (chipContainer.getHeight() - halfHeight);
        }
        int[] coords = {(int) (adjustedX + 0.5), (int) (adjustedY + 0.5)};
        // When the overlay's original activity class is in front, the chip window is removed and
        // new views are made on the wrapper; setupChipView puts the chip into the new container
        // and the mode is applied again. The rebuilt container has no parent, so the layout update
        // below is skipped for it.
        if (getClassName2(activity).equals(activityClassName)) {
            QuatatoLogger.log(QuatatoLogger.DEBUG, "Refresh OnePokerChip");
            if (chipContainer.getParent() != null) {
                ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                        .removeView(chipContainer);
            }
            chipContainer = new FrameLayout(contextWrapper);
            chipView = new TTFAppCompatTextView(contextWrapper);
            setupChipView();
            setChipMode(chipMode);
        }
        layoutParams.x = coords[0];
        layoutParams.y = coords[1];
        if (chipContainer.getParent() != null) {
            ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                    .updateViewLayout(chipContainer, layoutParams);
        }
        screenWidth = newWidth;
        screenHeight = newHeight;
        // In the on mode, release info is reloaded 300 ms later with withPreview true and flash
        // set to delay. An open preview is instead closed, its dismiss listener is removed from
        // the release listeners, and the release list is reloaded 300 ms later.
        if (chipMode == PREVIEW_MODE_ENABLED) {
            final PokerChipOverlay overlay = this;
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                public void run() {
                    overlay.loadReleaseInfo(true, delay);
                }
            }, 300L);
        } else if (isPreviewMode() && previewOpen) {
            previewOpen = false;
            PreviewPanel panel = previewState;
            if (panel.dismissListener != null) {
                QuatatoClient.t.a.listeners.remove(panel.dismissListener);
            }
            final PokerChipOverlay overlay = this;
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                public void run() {
                    overlay.loadAvailableReleases();
                }
            }, 300L);
        }
        return true;
    }

    /**
     * Closes the preview panel only when one is marked open and exists; otherwise does nothing.
     */
    public final void cancelPreview() {
        if (previewOpen && previewState != null) {
            previewOpen = false;
            previewState.dismiss();
        }
    }

    /**
     * Restyles the chip, attaches the overlay's touch handling and places the chip centred at a
     * fixed size inside chipContainer; it runs for each new container, as reposition does after
     * rebuilding.
     */
    public final void setupChipView() {
        setChipMode(chipMode);
        chipView.setId(R.id.quatato_one_poker_chip);
        chipView.setOnClickListener(null);
        chipView.setOnTouchListener(dragListener);
        Resources resources = contextWrapper.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.th_pokerchip_width);
        int height = resources.getDimensionPixelSize(R.dimen.th_pokerchip_height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        chipContainer.addView(chipView, params);
        chipContainer.setClickable(false);
        chipContainer.setFocusable(false);
        // touches outside the chip are passed on to the activity's window
        chipContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, final MotionEvent event) {
                int[] loc = new int[2];
                chipContainer.getLocationOnScreen(loc);
                // Container coordinates are local to the overlay window, so the event is shifted
                // by the window's screen position before the activity window dispatches it.
                // Returning false leaves the event unconsumed here.
                event.offsetLocation(loc[0], loc[1]);
                if (activity != null) {
                    activity.getWindow().superDispatchTouchEvent(event);
                }
                return false;
            }
        });
        // Generic motion events, such as mouse or joystick input, are forwarded the same way.
        chipContainer.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            public boolean onGenericMotion(View v, final MotionEvent event) {
                int[] loc = new int[2];
                chipContainer.getLocationOnScreen(loc);
                event.offsetLocation(loc[0], loc[1]);
                if (activity != null) {
                    activity.getWindow().superDispatchGenericMotionEvent(event);
                }
                return false;
            }
        });
    }

    /**
     * Formats a millisecond timestamp as the two-digit day, the full month name and a comma,
     * followed by the 12-hour time with its am/pm marker in lower case; the month name and the
     * marker follow the device locale.
     */
    public final String formatSnapshotTime(long timestamp) {
        CharSequence datePart = DateFormat.format("dd MMMM, ", new Date(timestamp));
        String timePart = (String) DateFormat.format("hh:mm a", new Date(timestamp));
        String timeLower = timePart.toLowerCase();
        StringBuilder result = new StringBuilder();
        result.append((Object) datePart);
        result.append(timeLower);
        return result.toString();
    }

    /**
     * Starts an asynchronous release-info load. It marks the transition, hides the chip while
     * keeping its size, shows a loading dialog unless the activity is finishing, and hands a
     * ReleaseLoadCallback to the interaction service.
     */
    public void loadReleaseInfo(boolean withPreview, boolean flash) {
        transitioning = true;
        chipContainer.setVisibility(View.INVISIBLE);
        QuatatoDialog dialog = new QuatatoDialog();
        dialog.loading = true;
        if (!activity.isFinishing()) {
            dialog.show(activity);
        }
        InteractionManager manager = InteractionManager.getInstance();
        InteractionService service = manager.getService();
        // Argument order matters: flash becomes the callback's fromResume and withPreview becomes
        // its restartPreview, and DelayedShowRunnable reads these to choose its path.
        service.load(new ReleaseLoadCallback(this, dialog, flash, withPreview));
    }

    /**
     * True for the works, launchpad and live modes, 3 to 5.
     */
    public boolean isPreviewMode() {
        return chipMode == PREVIEW_MODE_WORKS
                || chipMode == PREVIEW_MODE_LAUNCHPAD
                || chipMode == PREVIEW_MODE_LIVE;
    }

    /**
     * Runs at most once: it marks the overlay destroyed, hides and resets the chip, empties the
     * shared settings back to state 1 and opens LoginActivity.
     */
    public void logout() {
        if (destroyed) return;
        destroyed = true;
        expanded = false;
        chipContainer.setVisibility(View.GONE);
        chipController.reset();
        setChipMode(PREVIEW_MODE_OFF);
        OverlaySettings overlay = pokerChipState;
        overlay.entries.clear();
        overlay.setState(1);
        overlay.selected = null;
        activity.startActivity(new Intent().setClass(activity, LoginActivity.class));
    }

    /**
     * Opens the preview panel from the current entries, first loading interaction regions if any
     * listed region is missing from the cache. The chip is taken out of layout with GONE, and
     * suppression stays active until a tab is picked or the preview is closed.
     */
    public void showPreviewPanel() {
        cancelPreview();
        previewOpen = true;
        pokerChipState.suppression.active = true;
        chipContainer.setVisibility(View.GONE);
        previewState = new PreviewPanel();
        List<ReleaseEntry> entries = pokerChipState.entries;
        boolean[] flags = new boolean[3];
        boolean missingRegions = false;
        // Records which entry types exist. For snapshot and release entries, the last one in the
        // list supplies the name and formatted time shown on its tab.
        for (int i = 0; i < entries.size(); i++) {
            int type = entries.get(i).type;
            if (type == ITEM_TYPE_BUILD) {
                flags[0] = true;
            } else if (type == ITEM_TYPE_SNAPSHOT) {
                flags[1] = true;
                previewState.title = entries.get(i).name;
                previewState.caption = formatSnapshotTime(entries.get(i).timestamp);
            } else if (type == ITEM_TYPE_RELEASE) {
                flags[2] = true;
                previewState.subtitle = entries.get(i).name;
                previewState.label = formatSnapshotTime(entries.get(i).timestamp);
            }
        }
        previewState.flags = flags;
        // With no region id source, nothing is checked and the panel is built at once.
        QuatatoClient.RegionIdSource source = QuatatoClient.t.regionIds;
        if (source != null) {
            for (String id : source.getIds()) {
                InteractionRegionResponse region = regionCache.getRegion(id);
                if (region == null) {
                    missingRegions = true;
                    break;
                }
            }
        }
        // A missing region triggers a fresh interaction load, whose result goes to
        // PreviewReleaseCallback together with the loading dialog.
        if (missingRegions) {
            QuatatoDialog dialog = new QuatatoDialog();
            dialog.loading = true;
            if (!activity.isFinishing()) {
                dialog.show(activity);
            }
            InteractionManager manager = InteractionManager.getInstance();
            InteractionService service = manager.getService();
            service.load(new PreviewReleaseCallback(PokerChipOverlay.this, dialog));
        } else {
            buildPreviewPanel();
        }
    }

    /**
     * Attaches and shows the chip unless the overlay is logged out or loading. Without pendingShow
     * it opens unless force is set while a preview is open; with pendingShow it opens only when
     * force is set. For example, pendingShow true with force false leaves the chip hidden and
     * pendingShow still set.
     */
    public void showChip(boolean force) {
        if (destroyed) return;
        if (transitioning) return;
        boolean openOk = false;
        if (pendingShow) {
            if (force) {
                openOk = true;
            }
        } else if (force && previewOpen) {
            openOk = false;
        } else {
            openOk = true;
        }
        if (!openOk) return;
        // The window is added only when this container is not attached, so a container rebuilt by
        // reposition gets attached here.
        if (!chipContainer.isAttachedToWindow()) {
            addChipWindow(activity);
        }
        // While paused, the window is attached but its visibility is left unchanged; the flags are
        // cleared either way.
        if (!paused) {
            chipContainer.setVisibility(View.VISIBLE);
        }
        pendingShow = false;
        suppressVisible = false;
    }

    /**
     * Adds chipContainer as an overlay window 1.5 times the measured chip size, placed near the
     * top right. An exception from addView is logged, and any partly added view is then removed.
     */
    public final void addChipWindow(Activity activity) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        chipView.measure(widthSpec, widthSpec);
        int chipHeight = chipView.getMeasuredHeight();
        int chipWidth = chipView.getMeasuredWidth();
        // For example, a chip measuring 100 by 80 gives a 150 by 120 window and xOffset (50 + 1)
        // >> 1 = 25, the margin on each side of the centred chip.
        int windowHeight = (int) (chipHeight * 1.5f + 0.5f);
        int windowWidth = (int) (chipWidth * 1.5f + 0.5f);
        int xOffset = (windowWidth - chipWidth + 1) >> 1;
        // App overlay windows need TYPE_APPLICATION_OVERLAY from Android O onwards; older releases
        // use TYPE_PHONE.
        int overlayType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // No layout limits lets the window extend past the screen edges, not-touch-modal passes
        // touches outside it to the windows behind, and not-focusable keeps key input with the
        // activity.
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams = new WindowManager.LayoutParams(windowWidth, windowHeight, overlayType, flags, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // With the example sizes, x is screenWidth - 128, so the chip's right edge at x + 25 + 100
        // ends 3 pixels inside the stored screen width; y places the window one chip height from
        // the top.
        layoutParams.x = screenWidth - (windowWidth - xOffset + 3);
        layoutParams.y = chipHeight;
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.addView(chipContainer, layoutParams);
        } catch (Exception e) {
            QuatatoLogger.error(e.getMessage());
            try {
                windowManager.removeViewImmediate(chipContainer);
            } catch (Exception e2) {
                QuatatoLogger.error(e.getMessage());
            }
        }
    }

    /**
     * Fills in the PreviewPanel created by showPreviewPanel. It totals interaction points for the
     * activity's active regions, wires a tab listener, puts a bottom bar and a top bar into two
     * popup windows over a black dim view, and registers listeners that keep the counts current.
     * It ends the transition and expects previewState to be set.
     */
    public final void buildPreviewPanel() {
        transitioning = false;
        PreviewPanel panel = previewState;
        int[] counts = new int[3];
        QuatatoClient.RegionIdSource source = QuatatoClient.t.regionIds;
        if (source != null) {
            // The counts come from regions collected for the current activity; the id source only
            // decides whether this step runs, and ids missing from the cache add nothing. Index 0
            // sums tracking points, 1 capture points and 2 optimisation points.
            for (String id : (HashSet<String>) (HashSet) ActiveRegionCollector.collect(activity, QuatatoFactory.getRegionGroups())) {
                InteractionRegionResponse region = regionCache.getRegion(id);
                if (region != null) {
                    counts[0] += region.getData().getTrackingPoints().length;
                    counts[1] += region.getData().getCapturePoints().length;
                    counts[2] += region.getData().getOptimizationPoints().length;
                }
            }
        }
        panel.trackCount = counts[0];
        panel.captureCount = counts[1];
        panel.optimiseCount = counts[2];
        Activity hostActivity = activity;
        int selectedTab = pendingAction;
        String activeRelease = QuatatoClient.t.a.getActiveRelease();
        ReleaseEntry selected = pokerChipState.selected;
        String selectedId = selected == null ? "" : selected.id;
        // Makes the chip visible again and ends the preview. Tabs 0 to 2 are stored in
        // pendingAction and select the first entry of that type, tab 3 leaves preview mode through
        // resetAfterPreview, and any other value only restores the chip.
        TabSelectionListener listener = new TabSelectionListener() {
            @Override
            public void selectTab(int tab) {
                chipContainer.setVisibility(View.VISIBLE);
                previewOpen = false;
                pokerChipState.suppression.active = false;
                if (tab == ITEM_TYPE_BUILD || tab == ITEM_TYPE_SNAPSHOT || tab == ITEM_TYPE_RELEASE) {
                    pendingAction = tab;
                    List<ReleaseEntry> entries = pokerChipState.entries;
                    for (int i = 0; i < entries.size(); i++) {
                        if (entries.get(i).type == tab) {
                            pokerChipState.selectRelease(entries.get(i).id);
                            break;
                        }
                    }
                } else if (tab == 3) {
                    resetAfterPreview();
                }
            }
        };
        panel.activity = hostActivity;
        panel.listener = listener;
        panel.selectedTab = selectedTab;
        PreviewPanelViews views = new PreviewPanelViews(panel);
        panel.views = views;
        views.context = hostActivity;
        LayoutInflater inflater = CredentialStore.getInflater(hostActivity);
        // anchor is the bottom mode bar and contentView the top bar; both are inflated without a
        // parent because they go into popup windows.
        views.anchor = inflater.inflate(R.layout.th_layout_preview_panel_bottom_bar, null);
        views.contentView = inflater.inflate(R.layout.th_layout_preview_panel_top_bar, null);
        views.worksButton = (TTFAppCompatRadioButton) views.anchor.findViewById(R.id.preview_panel_bottom_radiobutton_works);
        views.launchpadButton = (TTFAppCompatRadioButton) views.anchor.findViewById(R.id.preview_panel_bottom_radiobutton_launchpad);
        views.liveButton = (TTFAppCompatRadioButton) views.anchor.findViewById(R.id.preview_panel_bottom_radiobutton_live);
        views.worksButton.setText(views.buildLabel(R.string.th_works_label, R.string.th_works_sub_text));
        views.liveButton.setText(views.buildLabel(R.string.th_live_label, R.string.th_works_sub_text));
        views.launchpadButton.setText(views.buildLabel(R.string.th_launchpad_label, R.string.th_works_sub_text));
        ((AppCompatRadioButton) views.anchor.findViewById(R.id.preview_panel_bottom_radiobutton_exit)).setAllCaps(true);
        views.tabGroup = (RadioGroup) views.anchor.findViewById(R.id.preview_panel_bottom_radiogroup_modes);
        views.checkedListener = new RadioCheckListener(views);
        views.tabGroup.setOnCheckedChangeListener(views.checkedListener);
        // checks the opening tab without notifying the change listener
        views.snapshotType = selectedTab;
        // Only the build tab shows the top bar's separator and content, while the snapshot and
        // release tabs hide them. A tab outside 0 to 2 checks no button and leaves both views as
        // inflated. The preselected button alone gets views.reselectListener.
        RadioButton selectedButton = null;
        int topBarVisibility = View.GONE;
        if (selectedTab == ITEM_TYPE_BUILD) {
            views.worksButton.setOnClickListener(views.reselectListener);
            selectedButton = views.worksButton;
            topBarVisibility = View.VISIBLE;
        } else if (selectedTab == ITEM_TYPE_SNAPSHOT) {
            views.launchpadButton.setOnClickListener(views.reselectListener);
            selectedButton = views.launchpadButton;
        } else if (selectedTab == ITEM_TYPE_RELEASE) {
            views.liveButton.setOnClickListener(views.reselectListener);
            selectedButton = views.liveButton;
        }
        if (selectedButton != null) {
            views.tabGroup.setOnCheckedChangeListener(null);
            selectedButton.setChecked(true);
            views.tabGroup.setOnCheckedChangeListener(views.checkedListener);
            views.contentView.findViewById(R.id.preview_top_panel_separator).setVisibility(topBarVisibility);
            views.contentView.findViewById(R.id.preview_top_panel_content).setVisibility(topBarVisibility);
        }
        String title = panel.title;
        String subtitle = panel.caption;
        TTFAppCompatRadioButton radioButton = views.launchpadButton;
        radioButton.addOnLayoutChangeListener(radioButton);
        // The snapshot and release buttons are relabelled with the entry names and times gathered
        // in showPreviewPanel, replacing the generic labels set above.
        views.launchpadButton.setText(views.buildSpannable(
                views.context.getString(R.string.th_launchpad_label) + " " + title,
                views.context.getString(R.string.th_snapshot_taken) + " " + subtitle));
        title = panel.subtitle;
        subtitle = panel.label;
        views.liveButton.setText(views.buildSpannable(
                views.context.getString(R.string.th_live_label) + " " + title,
                views.context.getString(R.string.th_published) + " " + subtitle));
        boolean[] flags = panel.flags;
        // Entry types with no entry disable their button, and the snapshot and release buttons
        // also get an empty-state description in place of the labels just set.
        if (!flags[0]) {
            views.worksButton.setEnabled(false);
        }
        if (!flags[1]) {
            views.launchpadButton.setEnabled(false);
            Spanned desc = views.buildLabel(R.string.th_launchpad_label, R.string.th_empty_launchpad_description);
            views.launchpadButton.setText(desc);
        }
        if (!flags[2]) {
            views.liveButton.setEnabled(false);
            Spanned desc = views.buildLabel(R.string.th_empty_live_description, -1);
            views.liveButton.setText(desc);
        }
        // Binds the active release id and the selected entry id, using an empty id when nothing is
        // selected.
        views.bindTidText(activeRelease, selectedId);
        int count = panel.captureCount;
        views.setTextById(R.id.capture_count, String.valueOf(count));
        count = panel.trackCount;
        views.setTextById(R.id.track_count, String.valueOf(count));
        count = panel.optimiseCount;
        views.setTextById(R.id.optimise_count, String.valueOf(count));
        // The dismiss listener joins the release listeners, where reposition removes it again. The
        // count listener joins the session, and if a registry exists it also receives the
        // registry's current count at once, so the panel starts with a live value.
        panel.dismissListener = new SnapshotNameListener(panel, selectedId);
        panel.optimiseCountListener = new OptimiseCountConsumer(panel);
        QuatatoClient.t.a.listeners.add(panel.dismissListener);
        RuntimeSession session = InteractionManager.getInstance().getSession();
        session.countListeners.add(panel.optimiseCountListener);
        InteractionRegistry registry = session.registry;
        if (registry != null) {
            panel.optimiseCountListener.apply(registry.currentCount);
            registry.countListeners.add(panel.optimiseCountListener);
        }
        Point screenSize = new Point();
        hostActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int displayWidth = screenSize.x;
        int displayHeight = screenSize.y;
        int[] coords = new int[]{0, displayHeight};
        // The dim view covers the whole display and is added to the activity under the key
        // dimView; clicks on it go to TabClickListener along with the opening tab.
        View panelOverlay = HighlightManager.inflateHighlightView(hostActivity, displayWidth, displayHeight, 0, 0, coords);
        panelOverlay.setBackgroundResource(android.R.color.black);
        HighlightManager.getInstance().addView(hostActivity, "dimView", panelOverlay);
        panel.anchorView = panelOverlay;
        panelOverlay.setOnClickListener(new TabClickListener(panel, listener, selectedTab));
        // The bar is measured unconstrained so its height is known before the popup opens, and the
        // popup is then placed that many pixels above the screen height, at the bottom.
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-1, -2);
        int sizeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        views.anchor.measure(sizeSpec, sizeSpec);
        barParams.height = views.anchor.getMeasuredHeight();
        views.anchor.setLayoutParams(barParams);
        ViewGroup root = HighlightManager.getDecorViewContent((Activity) views.context);
        // The bottom popup is focusable and outside-touchable, gets an empty BitmapDrawable
        // background on API 26 and below, and reports its dismissal to PanelDismissListener.
        views.infoPopup = new PopupWindow(views.anchor, -1, -2);
        views.infoPopup.setOutsideTouchable(true);
        views.infoPopup.setFocusable(true);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            views.infoPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        views.infoPopup.setOnDismissListener(new PanelDismissListener(views));
        views.infoPopup.setAnimationStyle(R.style.thLegacyPreviewPanelAnimationBottom);
        views.infoPopup.showAtLocation(root, Gravity.NO_GRAVITY, 0,
                ViewLocationUtils.getScreenHeight((Activity) views.context) - barParams.height);
        // The top popup is not focusable, which leaves focus with the bottom bar, and it is shown
        // at the status bar offset from the top.
        views.helpPopup = new PopupWindow(views.contentView, -1, -2);
        views.helpPopup.setOutsideTouchable(false);
        views.helpPopup.setFocusable(false);
        views.helpPopup.setAnimationStyle(R.style.thLegacyPreviewPanelAnimationTop);
        views.helpPopup.showAtLocation(root, Gravity.NO_GRAVITY, 0, ViewLocationUtils.getStatusBarOffset(views.context));
    }

    /**
     * Returns the chip to the visible off state after resetting the controller;
     * stateListener.onReset calls it.
     */
    public void resetToIdle() {
        chipController.reset();
        setChipMode(PREVIEW_MODE_OFF);
        chipContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the preview: restores the on or off look from returnMode and empties the shared
     * settings to state 1. Then, 300 ms later on the main thread, it either reloads into the on
     * mode or settles on off.
     */
    public void resetAfterPreview() {
        chipController.clearState();
        pendingAction = 0;
        if (returnMode == PREVIEW_MODE_ENABLED) {
            setChipMode(PREVIEW_MODE_ENABLED);
        } else {
            setChipMode(PREVIEW_MODE_OFF);
        }
        OverlaySettings settings = pokerChipState;
        settings.entries.clear();
        settings.setState(1);
        settings.selected = null;
        final PokerChipOverlay overlay = this;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                // In the on case, a set deferred flag only records deferredReturn instead of
                // calling refreshChip.
                if (overlay.returnMode == PREVIEW_MODE_ENABLED) {
                    if (deferred) {
                        deferredReturn = true;
                    } else {
                        refreshChip();
                    }
                } else {
                    setChipMode(PREVIEW_MODE_OFF);
                    chipController.clearState();
                }
            }
        }, 300L);
    }

    /**
     * Clears pendingShow so the finished load does not take the dismiss-only branch of
     * DelayedShowRunnable, then starts a non-resume load without a preview restart.
     */
    public void refreshChip() {
        pendingShow = false;
        loadReleaseInfo(false, false);
    }

    /**
     * Requests the release list. It marks the transition, hides the chip, clears the controller,
     * saves the current settings state as previousState and empties the entries before the request
     * starts.
     */
    public void loadAvailableReleases() {
        transitioning = true;
        chipContainer.setVisibility(View.INVISIBLE);
        chipController.clearState();
        OverlaySettings overlay = pokerChipState;
        overlay.previousState = overlay.state;
        overlay.entries.clear();
        // Throws NullPointerException before any request is made if the settings have no loader.
        Objects.requireNonNull(overlay.loader);
        ReleaseState releaseState = new ReleaseState();
        releaseState.settings = overlay;
        // The pending request carries a ReleaseStateCallback bound to these settings, and
        // ReleasesCallback joins that request to the service's load of available releases.
        ReleaseRequests.PendingRequest request = ReleaseRequests.getInstance().requestReleases(new ReleaseStateCallback(releaseState), null);
        InteractionService service = InteractionManager.getInstance().getService();
        service.service.loadAvailableReleases(new ReleasesCallback(service, request));
    }
}
