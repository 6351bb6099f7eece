// Stand-in for the sylavio Retrofit library's reply body: the text of an HTTP reply, read once.
package sylavio.retrofit;

public class Amir_ResponseBody {
    private final String body;

    public Amir_ResponseBody(String body) {
        this.body = body;
    }

    public String getString() {
        return body;
    }
}
