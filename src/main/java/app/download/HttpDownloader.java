/*
 * Fetches a URL over HTTP or HTTPS and hands the response body and the values of one response
 * header to registered listener callbacks. A caller invokes download or downloadAsync, which pass
 * the work to TaskRunner: _fetch builds the request through _request, and the outcome is handed
 * back through TaskRunner.back to notifyResult or notifyFailure. _request configures the
 * connection from the header and encoding arguments plus the shared headers map. It can re-issue
 * the request once on a redirect, writes any request body produced by formatData, and either saves
 * the body to a file via copyFile or collects it in memory. Every failure inside _request becomes
 * a null result rather than an exception.
 */
package app.download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import app.helpers.StringUtils;
import app.helpers.TaskRunner;

public class HttpDownloader {

    /**
     * Each listener may stay null; the matching notify method then does nothing.
     */
    private ResultListener resultListener;
    private ProgressListener progressListener;
    private FailureListener failureListener;

    /**
     * Extra request headers applied to every request after the encoding header and the optional
     * single header, so an entry with the same name replaces those values.
     */
    private HashMap<String, String> headers = new HashMap<String, String>();

    /**
     * Starts false and nothing shown here changes it, so the manual redirect handling in _request
     * runs only if this becomes true.
     */
    private boolean followRedirects = false;

    /**
     * Copies the stream to the output in chunks of up to 1 MiB, reporting cumulative progress as a
     * percentage after each read; returns false if any read or write throws.
     */
    private boolean copyFile(InputStream is, OutputStream os, long fileSize) {
        try {
            byte[] bytes = new byte[1024 * 1024];
            int count;
            int total = 0;
            while((count = is.read(bytes)) != -1) {
                total += count;
                // Example: 524288 bytes read of a 1048576-byte file reports 50.0; an unknown
                // length of -1 gives negative values.
                notifyProgress(((total / (fileSize * 1.0)) * 100));
                os.write(bytes, 0, count);
            }
            return true;
        } catch(Exception ex) {
            return false;
        }
    }

    /**
     * Wraps download in one more TaskRunner.launch, so the fetch itself goes through two nested
     * launches.
     */
    public final void downloadAsync(final String url, final String headerValue, final int timeout, final String encoding) {
        TaskRunner.launch(new Runnable() {
            public void run() {
                HttpDownloader.this.download(url, headerValue, timeout, encoding);
            }
        });
    }

    /**
     * The fetch runs inside the Runnable given to TaskRunner.launch, and listener notification is
     * passed to TaskRunner.back.
     */
    public final void download(final String url, final String headerValue, final int timeout, final String encoding) {
        TaskRunner.launch(new Runnable() {
            public void run() {
                final Object[] results = _fetch(url, headerValue, timeout, encoding);
                TaskRunner.back(new Runnable() {
                    public void run() {
                        // A null result means _request hit an exception, a status outside 200–399,
                        // or a failed setup step.
                        if(results == null) {
                            HttpDownloader.this.notifyFailure();
                        } else {
                            byte[] bytes = (byte[]) results[0];
                            String headers = (String) results[1];
                            // The body bytes are also turned into a String with the same encoding
                            // that was sent in the request header.
                            HttpDownloader.this.notifyResult(StringUtils.bytesToString(bytes, encoding), bytes, headers);
                        }
                    }
                });
            }
        });
    }

    // Convenience method to fetch data
    //
    private Object[] _fetch(String url, String headerValue, int timeout, String encoding) {
        // Passes no file path and no body, so _request takes its in-memory branch and returns a
        // body and a header string.
        return _request(url, decode("").intern(), null, null, headerValue, timeout, encoding);
    }

    // Convenience method to transform data
    //
    private static byte[] formatData(Object data, String encoding) throws UnsupportedEncodingException, IOException {
        // string, or byte array
        //
        byte[] bytes = null;
        if(data instanceof String) {
            bytes = ((String) data).getBytes(encoding);
        } else if(byte.class == data.getClass().getComponentType()) {
            bytes = (byte[]) data;
        } else if(data instanceof File) {
            FileInputStream fileInputStream = new FileInputStream((File) data);
            bytes = readAll(fileInputStream);
        } else {
            // Any other object is sent as the bytes of its String.valueOf text.
            bytes = String.valueOf(data).getBytes(encoding);
        }

        return bytes;
    }

    // Convenience method to read all bytes from input stream
    //
    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
        // Reads in 34-byte chunks into a growable buffer until end of stream.
        byte[] buffer = new byte[34];
        int len;
        while ((len = stream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        byte[] result = bos.toByteArray();
        bos.close();

        return result;
    }

    // Set SSL for URL
    //
    private static void setSsl() {
        try {
            // Use the platform's default certificate and host name checks
            SSLContext sc = SSLContext.getInstance(decode("").intern());
            // Null key and trust managers make SSLContext use the default ones, as the comment
            // above says.
            sc.init(null, null, new SecureRandom());

            // Replaces the process-wide default factory for every HttpsURLConnection; any
            // exception is only printed.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    // Convenience method to make HTTP request
    //
    private Object[] _request(String url, String type, String path, Object data, String headerValue, int timeout, String encoding) {

        // Header names and the scheme prefix are resolved through decode before use.
        String encodingHeader = decode("").intern();
        String securePrefix = decode("").intern();

        // connection
        //
        HttpURLConnection connection = null;

        URL serverUrl = null;
        try {
            serverUrl = new URL(url);
            // Picks the connection class by the URL's prefix, casting to the HTTPS type only when
            // it matches.
            if(url.startsWith(securePrefix)) {
                connection = (HttpsURLConnection) serverUrl.openConnection();
                setSsl();
            } else {
                connection = (HttpURLConnection) serverUrl.openConnection();
            }
            connection.setConnectTimeout(timeout);
            connection.setFollowRedirects(true);
            connection.setDoInput(true);

            // Set up headers
            //
            connection.setRequestProperty(encodingHeader, encoding);
        } catch(Exception ex) {
            ex.printStackTrace();

            return null;
        }

        String headerName = decode("").intern();
        try {
            // Set the optional header
            //
            if(headerValue != null) {
                connection.setRequestProperty(headerName, headerValue);
            }

            // Request type
            //
            connection.setRequestMethod(type);

            // Set headers
            //
            if(headers != null) {
                for(Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }

        } catch(Exception ex) {
            ex.printStackTrace();

            return null;
        }

        String lengthHeader = decode("").intern();
        byte[] bytes = null;
        boolean isDownload;
        try {
            // Send content body
            //
            if(data != null) {
                bytes = formatData(data, encoding);
                if(bytes != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty(lengthHeader, "" + bytes.length);
                    connection.getOutputStream().write(bytes);
                }
            }

            // connect
            //
            connection.connect();
            // Marks the request as a file download when the method name equals a fixed decoded
            // value.
            isDownload = decode("").intern().equals(type);
        } catch(Exception ex) {
            ex.printStackTrace();

            return null;
        }

        // Appended after each captured header value
        //
        String separator = decode("").intern();

        // Response header to capture
        //
        String responseHeaderName = decode("").intern();

        try {
            // File download branch: needs both the download method and a target path; body
            // progress goes to the progress listener.
            if(isDownload && path != null) {
                // Content length for progress indicator
                //
                long contentLength = connection.getContentLengthLong();

                // Target file to write to
                //
                File f = new File(path);
                if(!f.getParentFile().exists()) {
                    // Creates missing parent directories so the FileOutputStream below can open
                    // the file.
                    f.getParentFile().mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(f);

                // Download file
                //
                copyFile(connection.getInputStream(), fileOutputStream, contentLength);

                List values = connection.getHeaderFields().get(responseHeaderName);
                StringBuffer headers = new StringBuffer();
                if(values != null) {
                    Iterator<String> it = connection.getHeaderFields().get(responseHeaderName).iterator();
                    while(it.hasNext()) {
                        headers.append(it.next() + separator);
                    }
                }

                // The download branch returns a one-element array holding only the header string,
                // unlike the two-element array returned below.
                return new Object[] { headers.toString() };
            }

            // Gather data
            //
            int responseCode = connection.getResponseCode();

            // redirect
            //
            String location = null;
            // Treats 302, 301 and 303 as redirects.
            boolean redirect = (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER);
            // Disconnects and rebuilds the request with the same method, headers and body, then
            // reads the new status code.
            if(followRedirects && redirect) {
                location = connection.getHeaderField(decode("").intern());
                connection.disconnect();

                if(location.startsWith(securePrefix)) {
                    connection = (HttpsURLConnection) serverUrl.openConnection();
                    setSsl();
                } else {
                    connection = (HttpURLConnection) serverUrl.openConnection();
                }
                connection.setConnectTimeout(timeout);
                connection.setFollowRedirects(true);
                connection.setDoInput(true);

                // Set up headers
                //
                connection.setRequestProperty(encodingHeader, encoding);

                // Set the optional header
                //
                if(headerValue != null) {
                    connection.setRequestProperty(headerName, headerValue);
                }

                // Request type
                //
                connection.setRequestMethod(type);

                // Set headers
                //
                if(headers != null) {
                    for(Map.Entry<String, String> entry : headers.entrySet()) {
                        connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }

                // Send content body
                //
                if(bytes != null) {
                    // Resends the body bytes already produced by formatData for the first request.
                    connection.setDoOutput(true);
                    connection.setRequestProperty(lengthHeader, "" + bytes.length);
                    connection.getOutputStream().write(bytes);
                }

                connection.connect();

                responseCode = connection.getResponseCode();
            }

            // Only 200–399 counts as success; for example, 304 passes and 404 returns null.
            if(responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                return null;
            }

            // Capture headers
            //
            List values = connection.getHeaderFields().get(responseHeaderName);
            // Each value of the chosen response header is followed by the separator, so values a
            // and b give a, separator, b, separator.
            StringBuffer headers = new StringBuffer();
            if(values != null) {
                Iterator<String> it = connection.getHeaderFields().get(responseHeaderName).iterator();
                while(it.hasNext()) {
                    headers.append(it.next() + separator);
                }
            }

            // Capture result data
            //
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            InputStream in = connection.getInputStream();
            // Reads the whole body into memory in 1 KiB chunks.
            while ((len = in.read(buffer)) != -1)
                out.write(buffer, 0, len);
            bytes = out.toByteArray();
            out.close();
            in.close();

            // Element 0 is the body bytes and element 1 the header string, matching the casts in
            // download.
            return new Object[]{ bytes, headers.toString() };
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // Reached only after an exception in the block above was printed.
        return null;
    }

    // Decodes an obfuscated string
    //
    private static String decode(String s) {
        // Transforms each char by its index modulo 4: indices 0–2 are XORed with a fixed constant
        // each and cast back to char, and index 3 is bitwise-complemented; an empty input yields
        // an empty string.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x4eb9b));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59df4345));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xae349da5));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Listen for data
    //
    public static interface ResultListener {
        public void dispatch(String result, byte[] data, String headers);
    }

    public final void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /**
     * Passes the decoded text, raw bytes and captured header string through unchanged.
     */
    public final void notifyResult(String result, byte[] data, String headers) {
        if(resultListener != null) {
            resultListener.dispatch(result, data, headers);
        }
    }

    // Listen for progress
    //
    public static interface ProgressListener {
        public void dispatch(double scale);
    }

    public final void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    /**
     * The value is a percentage (0–100 for a known length), not a 0–1 scale.
     */
    public final void notifyProgress(double progress) {
        if(progressListener != null) {
            progressListener.dispatch(progress);
        }
    }

    // Listen for failure
    //
    public static interface FailureListener {
        public void dispatch();
    }

    public final void setFailureListener(FailureListener listener) {
        failureListener = listener;
    }

    /**
     * Carries no detail about the failure; causes are only printed inside _request.
     */
    public final void notifyFailure() {
        if(failureListener != null) {
            failureListener.dispatch();
        }
    }
}
