// Part of the replacement school server (a test source, no part of the app): an answer with its own
// message.
package rt.myschool.server;

/** A handler's answer with its own message (the app shows the message of many successful calls). */
public class Ok {

    final Object data;
    final String msg;

    public Ok(Object data, String msg) {
        this.data = data;
        this.msg = msg;
    }
}
