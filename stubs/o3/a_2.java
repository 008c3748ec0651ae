// Stand-in for the ads SDK's AdError (play-services-ads is not served), under its shrunk name.
package o3;

public class a_2 {

    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
