/*
 * Edits the last-period details: a date shown as text, two numeric counters, and yes/no links.
 * onCreate sets the date formatter's time zone. onCreateView binds the views and gives each
 * listener this fragment. onActivityCreated builds the presenter and adds watchers that write the
 * parsed counters into presenter.values at indexes 0 and 1. The presenter updates the screen
 * through the view methods here, which set texts and show or hide the second counter, the info
 * text, the date container and the link.
 */
package de.zalnolor.incontrol.application.syvivo.profile.lastperiod;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextInputFormBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.friendsprofile.FriendsProfileLastPeriodPresenter;
import app.friendsprofile.LastPeriodDatePickerListener;
import app.friendsprofile.LastPeriodNoListener;
import app.friendsprofile.LastPeriodSaveListener;
import app.friendsprofile.LastPeriodView;
import app.friendsprofile.LastPeriodYesListener;

import app.wizard.WizardView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.AppSession;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.LinkableTextView;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SyviVoProfileLastPeriodFragment extends BaseFragment implements LastPeriodView {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public long selectedDate;
    public FriendsProfileLastPeriodPresenter presenter;
    public TextInputEditText firstNumberInput;
    public TextInputEditText secondNumberInput;
    /**
     * Formats as a two-digit day, a two-digit month and a four-digit year, separated by dots.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);

    public TextView dateTextView;
    public LinkableTextView infoTextView;
    public LinkableTextView linkTextView;
    public LinearLayout dateContainer;

    @Override
    public void setNumberText(int number) {
        firstNumberInput.setText(String.valueOf(number));
    }

    @Override
    public void setSecondNumberText(int number) {
        secondNumberInput.setText(String.valueOf(number));
    }

    @Override
    public void setDoubleCounterVisibility(int visibility) {
        secondNumberInput.setVisibility(visibility);
    }

    @Override
    public void setInfoTextVisibility(int visibility) {
        infoTextView.setVisibility(visibility);
    }

    @Override
    public void setLastPeriodContainer(int visibility) {
        dateContainer.setVisibility(visibility);
    }

    @Override
    public int getInfoLinkVisibility() {
        return linkTextView.getVisibility();
    }

    @Override
    public void setInfoLinkVisibility(int visibility) {
        linkTextView.setVisibility(visibility);
    }

    @Override
    public void showDate(long date) {
        // Keeps the raw value so the fragment still has it after formatting. A zero or negative
        // value is still formatted but is shown in the inactive color.
        selectedDate = date;
        dateTextView.setText(dateFormat.format(date));
        dateTextView.setTextColor(getResources().getColor(date > 0 ? R.color.main_text
                : R.color.main_text_inactive));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireActivity throws IllegalStateException when the fragment is detached, and the
        // activity must implement WizardView.
        this.presenter = new FriendsProfileLastPeriodPresenter((WizardView) requireActivity(), this,
                AppSession.getContractDetails());

        // presenter.values must already hold at least two elements, or set throws
        // IndexOutOfBoundsException.
        firstNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence event, int start, int count, int after) {  /* nop */ }

            @Override
            public void afterTextChanged(Editable event) {
                try {
                    // Empty, non-numeric or out-of-range text stores 0. For example, "12" stores
                    // 12, while "" and "abc" store 0.
                    presenter.values.set(0, Integer.parseInt(event.toString()));
                } catch (NumberFormatException ignored) {
                    presenter.values.set(0, 0);
                }
            }

            @Override
            public void onTextChanged(CharSequence event, int start, int before, int count) { /* nop */ }
        });

        secondNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence event, int start, int count, int after) { /* nop */ }

            @Override
            public void afterTextChanged(Editable event) {
                try {
                    // This follows the same parsing rule as the first counter but writes to index
                    // 1.
                    presenter.values.set(1, Integer.parseInt(event.toString()));
                } catch (NumberFormatException ignored) {
                    presenter.values.set(1, 0);
                }
            }

            @Override
            public void onTextChanged(CharSequence event, int start, int before, int count) { /* nop */ }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The time zone is set here, before any view exists, so every date that showDate formats
        // uses Berlin time.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextInputFormBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_yello_friends_profile_last_period, container, false);
        Button saveButton = binding.submitButton;

        dateTextView = binding.secondInputText;
        // The first counter is bound to thirdInputText and the second to firstInputText. A change
        // to the layout must keep this mapping.
        firstNumberInput = binding.thirdInputText;
        secondNumberInput = binding.firstInputText;

        infoTextView = binding.linkText;
        dateContainer = binding.inputContainer;
        linkTextView = binding.noteText;

        saveButton.setOnClickListener(new LastPeriodSaveListener(this));
        dateTextView.setOnClickListener(new LastPeriodDatePickerListener(this));
        // The info text takes the yes listener and the link text takes the no listener.
        infoTextView.setOnClickListener(new LastPeriodYesListener(this));
        linkTextView.setOnClickListener(new LastPeriodNoListener(this));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
