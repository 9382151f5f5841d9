/*
 * Handles the outcome of fetching a single FAQ. On success it builds a Faq, posts it to uiHandler,
 * then inserts or updates it in local storage. Admin FAQs go to the conversation database's
 * suggestion table, and others go to the FAQ table. On failure it may delete the local copy and
 * route entry, then posts a status map to resultHandler.
 */
package faq;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.time2.CredentialStore;
import core.AppContextHolder;
import core.AsyncCallback;
import com.helpshift.support.a_2;
import dto.FaqDto;
import conversation.SuggestionDatabase;
import network.NetworkStatus;
import requests.FaqsRequestDataModel;
import platform.AndroidPlatform;
import platform.ConversationDao;
import storage.FaqDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FaqSyncCallback implements AsyncCallback {
    public final a_2 support;
    public final Handler uiHandler;
    public final boolean isAdmin;
    public final Handler resultHandler;
    public final String faqId;

    public FaqSyncCallback(a_2 support, Handler uiHandler, boolean isAdmin, Handler resultHandler, String faqId) {
        this.support = support;
        this.uiHandler = uiHandler;
        this.isAdmin = isAdmin;
        this.resultHandler = resultHandler;
        this.faqId = faqId;
    }

    @Override
    public void onSuccess(Object obj) {
        FaqDto dto = (FaqDto) obj;
        Message message = uiHandler.obtainMessage();
        String sectionPublishId = dto.sectionId;

        // Maps the section publish id in the DTO to a local section id. The loop never breaks, so
        // if several sections match, the last one wins. With no match, the empty string is used.
        ArrayList<SectionItem> sectionsList = support.d();
        String sectionId = "";
        for (int i = 0; i < sectionsList.size(); i++) {
            SectionItem section = sectionsList.get(i);
            if (section.publishId.equals(sectionPublishId)) {
                sectionId = section.sectionId;
            }
        }

        Faq faq = new Faq(dto, sectionId);
        message.obj = faq;

        // The Faq is posted before the database write, so the UI gets it even if storing later
        // fails.
        uiHandler.sendMessage(message);
        // Admin faqs are stored as suggestions in the conversation database, others in the faq database
        if (isAdmin) {
            ConversationDao conversationDao = ((AndroidPlatform) AppContextHolder.platform).getConversationDao();
            SuggestionDatabase database = conversationDao.database;
            // Both branches lock their database object, so concurrent upserts of the same row are
            // serialised.
            synchronized (database) {
                ContentValues values = SuggestionDatabase.toContentValues(faq);
                String[] whereArgs = {faq.publishId, faq.language};
                try {
                    SQLiteDatabase writableDatabase = database.dbHelper.getWritableDatabase();
                    // Admin rows are keyed by publish id and language together. The existence
                    // check then chooses insert or update.
                    if (!database.exists(writableDatabase, "faq_suggestions", "publish_id = ? AND language = ?", whereArgs)) {
                        writableDatabase.insert("faq_suggestions", null, values);
                    } else {
                        writableDatabase.update("faq_suggestions", values, "publish_id = ? AND language = ?", whereArgs);
                    }
                } catch (Exception e) {
                    // Failures are logged and swallowed; the message already sent is not
                    // retracted.
                    CredentialStore.logError("Helpshift_ConverDB", "Error in insertOrUpdateAdminFAQSuggestion", e);
                }
            }
        } else {
            FaqDatabase faqDatabase = (FaqDatabase) support.c;
            synchronized (faqDatabase) {
                ContentValues values = FaqDatabase.toContentValues(faq);
                String[] whereArgs = {faq.questionId};
                try {
                    SQLiteDatabase writableDatabase = faqDatabase.dbHelper.getWritableDatabase();
                    // Non-admin rows are keyed by question_id alone.
                    if (!CredentialStore.rowExists(writableDatabase, "faqs", "question_id=?", whereArgs)) {
                        writableDatabase.insert("faqs", null, values);
                    } else {
                        writableDatabase.update("faqs", values, "question_id=?", whereArgs);
                    }
                } catch (Exception e) {
                    CredentialStore.logError("HelpShiftDebug", "Error in addFaq", e);
                }
            }
        }
    }

    @Override
    public void onError(Object error) {
        // The error is expected to be an Integer status code; any other type fails this cast.
        Integer reason = (Integer) error;
        Message message = resultHandler.obtainMessage();

        // Only the content-not-found and content-removed statuses discard local data; other errors
        // only report.
        if (NetworkStatus.CONTENT_NOT_FOUND.equals(reason) || NetworkStatus.CONTENT_REMOVED.equals(reason)) {
            if (!isAdmin) {
                FaqDatabase faqDatabase = (FaqDatabase) support.c;
                synchronized (faqDatabase) {
                    // An empty or null faqId skips the delete.
                    if (!TextUtils.isEmpty(faqId)) {
                        try {
                            String[] whereArgs = {faqId};
                            // Deletion matches the publish_id column against faqId.
                            faqDatabase.dbHelper.getWritableDatabase().delete("faqs", "publish_id=?", whereArgs);
                        } catch (Exception e) {
                            CredentialStore.logError("HelpShiftDebug", "Error in removeFaq", e);
                        }
                    }
                }
            }
            // For both admin and non-admin FAQs, the route entry is dropped; for faqId "42" the
            // key is "/faqs/42/".
            FaqsRequestDataModel.Holder.INSTANCE.routeStore.remove("/faqs/" + faqId + "/");
        }

        // Every error, including those above, reaches resultHandler as a map whose "status" entry
        // holds the code.
        Map<String, Object> msg = new HashMap<>();

        msg.put("status", reason);
        message.obj = msg;

        resultHandler.sendMessage(message);
    }
}
