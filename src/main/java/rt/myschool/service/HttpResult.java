package rt.myschool.service;

/**
 * The school server's answer envelope: a business code, a message for the user and the payload.
 * HttpResultObserver unwraps it.
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
