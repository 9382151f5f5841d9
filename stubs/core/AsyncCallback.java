// Stand-in for the chat engine's callback of an asynchronous request, which is not in the tree.
package core;

/** Told once of a request's result or of its error. */
public interface AsyncCallback {
    void onSuccess(Object result);

    void onError(Object error);
}
