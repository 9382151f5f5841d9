/*
 * Builds the menu of attachment kinds (photo, video, documents) and turns a tapped row back into
 * its numeric type for a listener. buildAdapter maps each type code to a title and icon row.
 * onItemClick closes whichever popup is showing, then recovers the type by comparing the row's
 * title text with the same string resources. The popup fields are only read here, so whoever shows
 * a menu must assign them for dismissPopups to close it.
 */
package app.support.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.support.AttachmentTypeListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AttachmentPicker implements AdapterView.OnItemClickListener {

    public Context context;
    public AttachmentPickerListener listener;
    public BottomSheetDialog bottomSheet;

    public AttachmentPicker(Context context) {
        this.context = context;
    }

    public ListPopupWindow popupWindow;

    public interface AttachmentPickerListener {
        void onAttachmentTypeSelected(int type);
    }

    /**
     * Either popup may be unset or already hidden; each one is dismissed only if it is present and
     * showing.
     */
    public void dismissPopups() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final ListAdapter buildAdapter(List<Integer> attachmentTypes) {
        ArrayList<HashMap<String, Object>> menuData = new ArrayList();
        // Sorts the caller's list in place, so rows always appear as photo, video, documents, and
        // codes other than 1, 2 and 3 add no row; for example, [3, 7, 1] gives photo then
        // documents.
        Collections.sort(attachmentTypes);
        for (Integer type : attachmentTypes) {
            HashMap<String, Object> map;
            if (type == 1) {
                map = new HashMap();
                map.put("title", context.getString(R.string.hs__photo));
                map.put("icon", R.drawable.hs__image_picker_icon);
                menuData.add(map);
            } else if (type == 2) {
                map = new HashMap();
                map.put("title", context.getString(R.string.hs__video));
                map.put("icon", R.drawable.hs__video_picker_icon);
                menuData.add(map);
            } else if (type == 3) {
                map = new HashMap();
                map.put("title", context.getString(R.string.hs__documents));
                map.put("icon", R.drawable.hs__document_picker_icon);
                menuData.add(map);
            }
        }

        // The title key fills the view with id title and the icon key fills the view with id icon
        // in each row layout.
        String[] from = new String[]{"title", "icon"};
        int[] to = new int[]{R.id.title, R.id.icon};
        return new SimpleAdapter(context, menuData, R.layout.hs__attachment_picker_list_item, from, to);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Popups close before the listener is checked, so a tap dismisses the menu even when no
        // listener is set.
        this.dismissPopups();
        if (this.listener != null) {
            TextView titleView = view.findViewById(R.id.title);
            String title = titleView.getText().toString();
            // Mapping back by displayed text depends on the three titles being distinct, and a
            // title matching none of them sends no callback. The listener field must hold an
            // AttachmentTypeListener, or the cast fails.
            if (context.getString(R.string.hs__photo).equals(title)) {
                ((AttachmentTypeListener) this.listener).onAttachmentTypeSelected(1);
            } else if (context.getString(R.string.hs__video).equals(title)) {
                ((AttachmentTypeListener) this.listener).onAttachmentTypeSelected(2);
            } else if (context.getString(R.string.hs__documents).equals(title)) {
                ((AttachmentTypeListener) this.listener).onAttachmentTypeSelected(3);
            }
        }
    }
}
