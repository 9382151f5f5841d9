/* Stand-in for the chat engine's http.FileUploadRequest, which is not in the tree. */
package http;

import java.util.List;
import java.util.Map;

import com.helpshift.common.platform.network.Method;

import request.NetworkRequest;

/** A multipart upload: the form fields (filePath names the file) and the file's checksum. */
public class FileUploadRequest extends NetworkRequest {
    public final Map<String, String> params;
    public final String checksum;

    public FileUploadRequest(Method method, String url, Map<String, String> params, String checksum,
                             List<HttpHeader> headers, int timeout) {
        super(method, url, headers, timeout);
        this.params = params;
        this.checksum = checksum;
    }
}
