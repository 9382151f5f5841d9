/*
 * Shows an option picker in a bottom sheet on the host conversation screen. If the screen already
 * has a sheet, only its enabled state and value are updated. Otherwise the sheet is built once:
 * views are inflated and looked up, icons are tinted, the options list is wired to an adapter and
 * listeners are attached. The sheet is then shown at once, shown after its anchor is laid out, or
 * added to the window at full size. The holder, behavior and child views are stored on the screen,
 * and that stored holder sends later executions down the update path.
 */
package app.ui.actions;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.zalnolor.incontrol.R;

import presenter.BasePresenter;
import conversation.ConversationHost;
import app.conversation.message.OptionInputMessage;
import conversation.model.ConversationKey;
import app.support.ConversationScreen;
import app.support.OptionSelectListener;
import app.support.SearchTextWatcher;
import app.support.SearchEditorActionListener;
import app.support.SearchIconClickListener;
import app.support.BackClickListener;
import app.support.ClearClickListener;
import app.support.CollapseClickListener;
import app.support.SheetExpandClick;
import app.support.SheetStateListener;
import support.picker.SearchResultsAdapter;
import bottomsheet.BottomSheetHolder;
import bottomsheet.SheetLayoutRunnable;
import bottomsheet.SheetStateCallback;
import util.ViewUtils;
import app.time2.ThemeUtils;
import color.ColorResolver;

import java.util.List;

public class ShowPickerAction extends BasePresenter {

    public final ConversationPresenter controller;
    public final OptionInputMessage model;

    public ShowPickerAction(ConversationPresenter controller, OptionInputMessage model) {
        super(3);
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void execute() {
        ConversationHost host = controller.host;
        // Options are read from the presenter's holder at execution time but are used only to
        // build a new adapter on first build; the update path ignores them.
        List<OptionSelection> options = controller.optionsHolder.getOptions();
        ConversationKey optionInput = model.optionInput;
        String header = optionInput.key;
        boolean enabled = optionInput.enabled;
        String value = optionInput.value;
        // The host must be a ConversationScreen for this cast to succeed.
        ConversationScreen screen = (ConversationScreen) host;
        // A non-null bottomSheet marks an already built picker, and reusing it avoids inflating
        // and adding a second sheet to the window.
        if (screen.bottomSheet != null) {
            screen.updatePicker(enabled, value);
        } else {
            boolean tablet = ThemeUtils.isLargeScreen(screen.rootView.getContext());
            // Large screens get a height ratio of 0.8 and others 1.0, and the ratio is passed to
            // the BottomSheetHolder.
            float heightRatio = tablet ? 0.8F : 1.0F;
            Window window = screen.window;
            View anchor = screen.anchorView;
            // This check runs before any view is added or any screen field is assigned, so a
            // missing window leaves the screen unchanged.
            if (window == null) {
                throw new IllegalArgumentException("Bottomsheet layout window can not be null");
            }
            Context context = anchor.getContext();
            // An empty placeholder view is added to the window with the window's own attributes
            // and handed to the holder along with the anchor.
            View placeholder = new View(context);
            window.addContentView(placeholder, window.getAttributes());
            LayoutInflater inflater = LayoutInflater.from(window.getContext());
            View pickerView = inflater.inflate(R.layout.hs__picker_layout, null);
            // The wrapper is a CoordinatorLayout whose hs__bottom_sheet frame becomes the sheet
            // layout. The picker view is inflated without a parent and passed to the holder.
            ViewGroup wrapper = (CoordinatorLayout) inflater.inflate(R.layout.hs__bottomsheet_wrapper, null);
            FrameLayout sheetLayout = (FrameLayout) wrapper.findViewById(R.id.hs__bottom_sheet);
            screen.bottomSheet = new BottomSheetHolder(pickerView, window, anchor, placeholder, true, heightRatio, wrapper, sheetLayout);
            // screen.sheet caches this holder's behavior, so the peek height set below applies to
            // this sheet.
            screen.sheet = screen.bottomSheet.getBehavior();
            View content = screen.bottomSheet.contentView;
            // Each child view is looked up in the holder's content view and stored on the screen,
            // where the listeners and refresh methods read it.
            screen.collapsedShadow = content.findViewById(R.id.hs__picker_collapsed_shadow);
            screen.expandedShadow = content.findViewById(R.id.hs__picker_expanded_shadow);
            RecyclerView optionsList = (RecyclerView) (screen.resultsView = content.findViewById(R.id.hs__optionsList));
            // Options are laid out as a vertical list that is not reversed.
            optionsList.setLayoutManager(new LinearLayoutManager(content.getContext(), LinearLayoutManager.VERTICAL, false));
            screen.searchButton = (ImageView) content.findViewById(R.id.hs__picker_action_search);
            screen.clearButton = (ImageView) content.findViewById(R.id.hs__picker_action_clear);
            screen.collapseButton = (ImageView) content.findViewById(R.id.hs__picker_action_collapse);
            screen.backButton = (ImageView) content.findViewById(R.id.hs__picker_action_back);
            screen.searchField = (EditText) content.findViewById(R.id.hs__picker_header_search);
            screen.expandedHeaderText = (TextView) content.findViewById(R.id.hs__expanded_picker_header_text);
            screen.expandedHeader = content.findViewById(R.id.hs__picker_expanded_header);
            screen.collapsedHeader = content.findViewById(R.id.hs__picker_collapsed_header);
            screen.collapsedHeaderText = (TextView) content.findViewById(R.id.hs__collapsed_picker_header_text);
            screen.emptyView = content.findViewById(R.id.hs__empty_picker_view);
            screen.expandButton = (ImageView) content.findViewById(R.id.hs__picker_action_expand);
            screen.expandedHeaderText.setText(header);
            screen.collapsedHeaderText.setText(header);
            String description = screen.rootView.getResources().getString(R.string.hs__picker_options_expand_header_voice_over, header);
            screen.collapsedHeader.setContentDescription(description);
            screen.collapsedHeaderText.setContentDescription(description);
            // The four expanded-header icons share one tint attribute, and the expand button in
            // the collapsed header uses a separate one.
            ViewUtils.tintDrawable(screen.context, screen.searchButton.getDrawable(), R.attr.hs__expandedPickerIconColor);
            ViewUtils.tintDrawable(screen.context, screen.backButton.getDrawable(), R.attr.hs__expandedPickerIconColor);
            ViewUtils.tintDrawable(screen.context, screen.collapseButton.getDrawable(), R.attr.hs__expandedPickerIconColor);
            ViewUtils.tintDrawable(screen.context, screen.clearButton.getDrawable(), R.attr.hs__expandedPickerIconColor);
            ViewUtils.tintDrawable(screen.context, screen.expandButton.getDrawable(), R.attr.hs__collapsedPickerIconColor);
            // The peek height is 142 dp converted to pixels for the screen's context, the same 142
            // that the content padding below starts from.
            screen.sheet.setPeekHeight((int) ViewUtils.dpToPx(screen.context, 142.0F));
            OptionSelectListener selectListener = (OptionSelectListener) screen.optionListener;
            // The adapter is kept on the screen as resultsAdapter and is given the screen's option
            // listener, so selecting an option reaches that listener.
            SearchResultsAdapter adapter = screen.resultsAdapter = new SearchResultsAdapter(options, selectListener);
            optionsList.setAdapter(adapter);
            // Only the collapsed shadow gets a gradient here, running bottom to top from the
            // resolved color to 0.
            ViewUtils.applyGradient(screen.collapsedShadow, ColorResolver.getColor(screen.context, R.color.hs__color_40000000), 0, GradientDrawable.Orientation.BOTTOM_TOP);
            // Headers, the enabled state and value, and the options are refreshed only after the
            // adapter and views exist, since these calls read the fields assigned above.
            screen.refreshHeaders();
            screen.updatePicker(enabled, value);
            screen.refreshOptions();
            // Padding in dp is 142, minus 14 when the header is not tall, minus a further 4 on
            // large screens. A short header on a tablet gives 142 - 14 - 4 = 124, and a tall
            // header on a phone gives 142.
            int paddingDp = 142 - (!screen.tallHeader ? 14 : 0);
            int adjustedPaddingDp = tablet ? paddingDp - 4 : paddingDp;
            screen.adjustContentPadding(screen.rootView, adjustedPaddingDp);
            // Each header control gets a listener bound to the screen, so search, back, clear,
            // collapse and expand all act on the views stored on the screen.
            screen.searchField.addTextChangedListener(new SearchTextWatcher(screen));
            screen.searchField.setOnEditorActionListener(new SearchEditorActionListener(screen));
            screen.searchButton.setOnClickListener(new SearchIconClickListener(screen));
            screen.backButton.setOnClickListener(new BackClickListener(screen));
            screen.clearButton.setOnClickListener(new ClearClickListener(screen));
            screen.collapseButton.setOnClickListener(new CollapseClickListener(screen));
            screen.collapsedHeader.setOnClickListener(new SheetExpandClick(screen));
            BottomSheetHolder holder = screen.bottomSheet;
            // The state listener is in the holder's list before configureSheetState runs, so it is
            // already in place when the sheet's state is set up.
            SheetStateListener stateListener = new SheetStateListener(screen);
            holder.stateListeners.add(stateListener);
            screen.configureSheetState();
            BottomSheetHolder sheet = screen.bottomSheet;
            // The content view is added to the sheet container only here, after all of its
            // children have been configured.
            sheet.sheetContainer.addView(sheet.contentView);
            BottomSheetBehavior behavior = sheet.getBehavior();
            // The callback wraps the holder and is set through setBottomSheetCallback, which
            // replaces any callback set earlier on the behavior.
            SheetStateCallback callback = new SheetStateCallback(sheet);
            behavior.setBottomSheetCallback(callback);
            View sheetAnchor = sheet.anchorView;
            if (sheetAnchor != null) {
                // isLaidOut reports whether the anchor has been through at least one layout since
                // it was last attached to a window.
                if (sheetAnchor.isLaidOut()) {
                    sheet.showSheet();
                } else {
                    // wait for the anchor to be laid out before showing the sheet
                    sheet.anchorView.post(new SheetLayoutRunnable(sheet));
                }
            } else {
                // Without an anchor, the wrapper view is added directly to the window.
                Window sheetWindow = sheet.window;
                View wrapperView = sheet.wrapperView;
                // These params belong to the content view and are changed in place, so the content
                // view also gets the -1 sizes.
                ViewGroup.LayoutParams layoutParams = sheet.contentView.getLayoutParams();
                // A height and width of -1 are ViewGroup.LayoutParams.MATCH_PARENT, so the wrapper
                // fills the window.
                layoutParams.height = -1;
                layoutParams.width = -1;
                sheetWindow.addContentView(wrapperView, layoutParams);
            }
        }
    }
}
