// Part of the replacement school server (a test source, no part of the app): a refusal, answered with its
// code and message.
package rt.myschool.server;

/**
 * A refusal: the server answers the envelope with this code and message. The app's
 * HttpResultObserver maps OK to onSuccess, LOGIN_OUT to _onLoginOut and any other code to
 * _onErrorLocal.
 */
public class ApiError extends RuntimeException {

    public static final int OK = 200;
    public static final int FAIL = 400;
    public static final int LOGIN_OUT = 401;

    public final int code;

    public ApiError(String msg) {
        this(FAIL, msg);
    }

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
