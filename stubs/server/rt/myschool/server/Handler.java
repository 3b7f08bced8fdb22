// Part of the replacement school server (a test source, no part of the app): the answer to one route.
package rt.myschool.server;

/**
 * Answers one route. Returns the envelope's data (any object Gson can write, or null), an Ok to
 * give the message too, or a Raw for an answer outside the envelope (files, images). Throws
 * ApiError for a refusal.
 */
public interface Handler {

    Object handle(Request request);
}
