// Stand-in for com.hyphenate.chat.EMMucSharedFile of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// the app names it only as a parameter type of a group listener; no group here shares files.
package com.hyphenate.chat;

public class EMMucSharedFile {
}
