// Stand-in for com.hyphenate.chat.EMMessageBody of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// the base type that EMMessage.getBody() returns.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
