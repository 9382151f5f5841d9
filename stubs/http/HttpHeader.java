/* Stand-in for the chat engine's http.HttpHeader, which is not in the tree. */
package http;

/** One HTTP header. */
public class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
