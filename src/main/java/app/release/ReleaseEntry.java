package app.release;

/**
 * One build, snapshot or release the preview can show: its type (0 build, 1 snapshot, 2 release),
 * id, name and creation time in milliseconds.
 */
public class ReleaseEntry {
    public int type;
    public String id;
    public String name;
    public long timestamp;

    public ReleaseEntry(int type, String id, String name, long timestamp) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
    }
}
