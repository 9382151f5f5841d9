/*
 * Builds a POST file upload request from request parameters. buildRequest reads the path from the
 * "filePath" parameter, computes a checksum of that file, normalizes the parameters and runs the
 * inherited configure step. It returns a FileUploadRequest carrying the URL, the parameters, the
 * checksum, the multipart headers from getHeaders and the value 30000.
 */
package app.network3;

import com.helpshift.common.platform.network.Method;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.AnalyticsRequest;
import common.FileChecksums;
import http.FileUploadRequest;
import http.HttpHeader;
import mapping.LogMessageMapper;
import x7.ChecksumProvider;
import x7.DownloaderProvider;
import request.NetworkRequest;
import session.ConversationSession;

public class MultipartUploadRequest extends BaseRequest2 {

    /**
     * Kept here as well as in the base class so that buildRequest can check its type.
     */
    public ChecksumProvider checksumProvider;

    public MultipartUploadRequest(String baseUrl, ConversationSession session, ChecksumProvider checksumProvider) {
        super(baseUrl, session, checksumProvider);
        this.checksumProvider = checksumProvider;
    }

    @Override
    public List<HttpHeader> getHeaders(String endpoint, AnalyticsRequest request) {
        List<HttpHeader> headers = super.getHeaders(endpoint, request);
        headers.add(new HttpHeader("Connection", "Keep-Alive"));
        // Declares a fixed multipart boundary; the body sent with these headers has to separate
        // its parts with the same value.
        headers.add(new HttpHeader("Content-Type","multipart/form-data;boundary=*****"));
        return headers;
    }

    @Override
    public NetworkRequest buildRequest(AnalyticsRequest analyticsRequest) {
        Map<String, String> params = analyticsRequest.params;
        // A missing filePath parameter gives null, and new File(null) throws NullPointerException.
        String filePath = params.get("filePath");
        File file = new File(filePath);
        ChecksumProvider provider = this.checksumProvider;
        String path = file.getPath();
        // The cast throws ClassCastException unless the provider is a DownloaderProvider, and
        // requireNonNull throws if it is null; the provider is not otherwise used here.
        Objects.requireNonNull((DownloaderProvider) provider);
        String fileChecksum = FileChecksums.computeChecksum(path);
        final Method method = Method.POST;
        String url = buildUrl();
        Map<String, String> normalized = LogMessageMapper.normalize(analyticsRequest.params);
        configure(method, normalized);

        // Calls this class's own getHeaders, so the Keep-Alive and multipart content-type headers
        // are included.
        List<HttpHeader> headers = getHeaders((String) analyticsRequest.endpoint, analyticsRequest);

        return new FileUploadRequest(
                method,
                url,
                normalized,
                fileChecksum,
                headers,
                30000);
    }

}
