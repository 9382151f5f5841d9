/*
 * Declares an FAQ entry presenter that follows pause, resume and activity results, opens email
 * addresses or links, and shows an entry's detail.
 */
package app.zensara;

import android.content.Intent;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

public interface FaqEntryPresenter {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();

    void onResume();

    void openEmail(String address);

    void openLink(String url);

    void showEntryDetail(FaqEntry faqEntry);
}
