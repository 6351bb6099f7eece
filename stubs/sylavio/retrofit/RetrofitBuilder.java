// Stand-in for the configuration object of the sylavio Retrofit library (the type of starter._builder):
// only the base URL and the request headers, which Retrofit reads at each request. Written from its callers.
package sylavio.retrofit;

import java.util.LinkedHashMap;

public class RetrofitBuilder {
    private String baseUrl = "";
    final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

    public void setBaseUrl(String url) {
        // The base URL is joined to each endpoint by plain concatenation, while Retrofit resolves
        // endpoints against it as relative URLs.
        baseUrl = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Sets the header, replacing an earlier value of the same name. */
    public synchronized void AddHeader(String name, String value) {
        headers.put(name, value);
    }

    public synchronized void RemoveHeader(String name) {
        headers.remove(name);
    }

    synchronized LinkedHashMap<String, String> copyHeaders() {
        return new LinkedHashMap<String, String>(headers);
    }
}
