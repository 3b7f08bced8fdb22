// Stand-in for com.hyphenate.exceptions.HyphenateException of the Hyphenate chat SDK
// (io.hyphenate:hyphenate-chat): thrown by the blocking group calls.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
