/*
 * Inflates the notification-check layout and wires its primary dialog button to a ClickHandler
 * built from the inflated root view.
 */
package de.zalnolor.incontrol.application.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import de.zalnolor.incontrol.R;

import app.meterreading6.ClickHandler;

public class ReminderCheckNotificationsFragment extends Fragment {

    public static final int INITIAL_STATE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reminder_check_notifications, container, false);


        Button okButton = view.findViewById(R.id.dialog_primary_button);
        // The handler is constructed with the root view, while it is registered as the listener of
        // the button alone.
        ClickHandler clickListener = new ClickHandler(view);
        okButton.setOnClickListener(clickListener);

        return view;

    }


}
