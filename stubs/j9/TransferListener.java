// Stand-in for the chat engine's listener of an attachment transfer, which is not in the tree.
package j9;

/** Told of a transfer's progress, of its success (with the content type and publish id) and of its failure. */
public interface TransferListener {
    void onProgress(String id, int progress);

    void onSuccess(String id, String type, String publishId);

    void onFailure(String id, int errorCode);
}
