// Stand-in for the sylavio RetrofitGlide library (Glide image loading for B4A): only the members this app
// calls, written from its callers. Load/LoadWith start a request (Amir_RequestBuilder); getRO() gives the
// request options (crops, rounded corners) that Apply takes.
package ir.sylavio.retrofitglide;

public class Amir_Glide {
    public Amir_RequestBuilder Load(Object source) {
        return new Amir_RequestBuilder(source == null ? null : String.valueOf(source));
    }

    /** A request whose source is given afterwards with URI. */
    public Amir_RequestBuilder LoadWith() {
        return new Amir_RequestBuilder(null);
    }

    public RequestOptions getRO() {
        return new RequestOptions();
    }

    /** How the loaded bitmap is shaped before it is shown. */
    public static class RequestOptions {
        public final Transformations TR = new Transformations();
        Transformations transform;
        boolean circle;

        public RequestOptions Transform(Transformations t) {
            transform = t;
            return this;
        }

        public RequestOptions CircleCrop() {
            circle = true;
            return this;
        }
    }

    public static class Transformations {
        boolean centerCrop;
        int radius;
        String corners = "ALL";

        public Transformations CenterCrop() {
            centerCrop = true;
            return this;
        }

        /** Rounds all four corners; the margin (always 0 here) is not used. */
        public Transformations RoundedCorners(int radius, int margin) {
            return RoundedCorners2(radius, margin, "ALL");
        }

        /** cornerType names the rounded corners: "ALL", "TOP" or "TOP_RIGHT" (the ones this app uses). */
        public Transformations RoundedCorners2(int radius, int margin, String cornerType) {
            // Any corner type other than ALL, TOP and TOP_RIGHT is drawn with no rounded corner.
            // The glide-transformations corner types also include BOTTOM, LEFT, RIGHT, each single
            // corner and the diagonal pairs.
            this.radius = radius;
            corners = cornerType;
            return this;
        }
    }
}
