/*
 * Value type naming a payload encoding: the name must be non-null, two encodings are equal exactly
 * when their names are equal, and the hash depends only on the name, so equal encodings hash
 * alike.
 */
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding that = (Encoding) o;

        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{" +
                "name=" + '"' + name + '"' +
                '}';
    }
}
