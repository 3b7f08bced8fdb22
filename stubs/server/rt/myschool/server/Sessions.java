// Part of the replacement school server (a test source, no part of the app): login tokens.
package rt.myschool.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Login tokens. A token lives LIFETIME_MS from login; an unknown or expired token is no session. */
public class Sessions {

    /** Two days: the app logs in again once its token is a day old. */
    public static final long LIFETIME_MS = 2L * 24 * 60 * 60 * 1000;

    public static class Session {
        public final String token;
        public final long userId;
        public final long expiresAt;
        /** A parent's current child and the guardian link to it (api/userCenter/studentsParent); 0 if none. */
        public long studentId;
        public long parentId;

        Session(String token, long userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Session create(long userId) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        Session session = new Session(token.toString(), userId, System.currentTimeMillis() + LIFETIME_MS);
        sessions.put(session.token, session);
        return session;
    }

    /** Ends every session of a user (after a password reset). */
    public void revokeUser(long userId) {
        sessions.values().removeIf(s -> s.userId == userId);
    }

    /** The live session of a token, or null. */
    public Session get(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session != null && System.currentTimeMillis() >= session.expiresAt) {
            sessions.remove(token);
            return null;
        }
        return session;
    }
}
