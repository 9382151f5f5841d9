/*
 * Runnable that builds the helper from the holder's context and stores a writable database on the
 * holder.
 */
package app.offline2;

public class OfflineDbOpener implements Runnable {

    public final OfflineDbHolder holder;

    public OfflineDbOpener(OfflineDbHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.helper = new OfflineDbHelper(holder.context);
        holder.database = holder.helper.getWritableDatabase();
    }
}
