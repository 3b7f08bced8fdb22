package rt.myschool.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * Likes and comments on any item (api/markgood/save, api/markgood/cancelMarkGood,
 * api/comment/save). The item is named by infoId and infoType: "1" a news, notice or homework item,
 * "4" a class circle post. Each area that owns items registers its infoType with
 * Reactions.target(...), which tells whether the item exists and who wrote it.
 */
public class ReactionModule implements Module {

    /** The likes and comments of all items. */
    public static class Reactions {

        /** The owner of an infoType: the author of an item, or ApiError when there is no such item. */
        public interface Target {
            long author(long infoId);
        }

        public static class Like {
            public String infoType;
            public long infoId;
            public long userId;
            public long createTime;
            /** The author has cleared it from the likes he was told about. */
            public boolean cleared;
        }

        public static class Comment {
            public long id;
            public String infoType;
            public long infoId;
            /** The comment this one answers, 0 for none. */
            public long parentId;
            public String commentText;
            public long userId;
            public long createTime;
            public boolean cleared;
        }

        final Map<String, Target> targets = new HashMap<>();
        public final List<Like> likes = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        public void target(String infoType, Target target) {
            targets.put(infoType, target);
        }

        /** The author of the item; refuses an unknown type or item. */
        public long author(String infoType, long infoId) {
            Target target = targets.get(infoType);
            if (target == null) {
                throw new ApiError("infoType无效");
            }
            return target.author(infoId);
        }

        public Like like(String infoType, long infoId, long userId) {
            for (Like like : likes) {
                if (like.infoType.equals(infoType) && like.infoId == infoId && like.userId == userId) {
                    return like;
                }
            }
            return null;
        }

        public List<Like> likesOf(String infoType, long infoId) {
            List<Like> list = new ArrayList<>();
            for (Like like : likes) {
                if (like.infoType.equals(infoType) && like.infoId == infoId) {
                    list.add(like);
                }
            }
            return list;
        }

        /** The comments of an item, oldest first. */
        public List<Comment> commentsOf(String infoType, long infoId) {
            List<Comment> list = new ArrayList<>();
            for (Comment comment : comments) {
                if (comment.infoType.equals(infoType) && comment.infoId == infoId) {
                    list.add(comment);
                }
            }
            return list;
        }

        /** Drops the likes and comments of a deleted item. */
        public void removeAll(String infoType, long infoId) {
            for (Iterator<Like> it = likes.iterator(); it.hasNext(); ) {
                Like like = it.next();
                if (like.infoType.equals(infoType) && like.infoId == infoId) {
                    it.remove();
                }
            }
            for (Iterator<Comment> it = comments.iterator(); it.hasNext(); ) {
                Comment comment = it.next();
                if (comment.infoType.equals(infoType) && comment.infoId == infoId) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Reactions reactions = db.table(Reactions.class);

        server.route("api/markgood/save", new Handler() {
            @Override
            public Object handle(Request request) {
                String infoType = request.required("infoType");
                long infoId = request.id("infoId");
                reactions.author(infoType, infoId);
                if (reactions.like(infoType, infoId, request.user().id) != null) {
                    throw new ApiError("已经点过赞了");
                }
                Reactions.Like like = new Reactions.Like();
                like.infoType = infoType;
                like.infoId = infoId;
                like.userId = request.user().id;
                like.createTime = System.currentTimeMillis();
                reactions.likes.add(like);
                return new Ok(null, "点赞成功");
            }
        });

        server.route("api/markgood/cancelMarkGood", new Handler() {
            @Override
            public Object handle(Request request) {
                String infoType = request.required("infoType");
                long infoId = request.id("infoId");
                reactions.author(infoType, infoId);
                Reactions.Like like = reactions.like(infoType, infoId, request.user().id);
                if (like == null) {
                    throw new ApiError("还没有点赞");
                }
                reactions.likes.remove(like);
                return new Ok(null, "已取消点赞");
            }
        });

        server.route("api/comment/save", new Handler() {
            @Override
            public Object handle(Request request) {
                String infoType = request.required("infoType");
                long infoId = request.id("infoId");
                String text = request.param("commentText", "").trim();
                if (text.isEmpty()) {
                    throw new ApiError("评论内容不能为空");
                }
                reactions.author(infoType, infoId);
                long parentId = 0;
                String parent = request.param("parentId", "");
                if (!parent.isEmpty()) {
                    parentId = request.id("parentId");
                    boolean found = false;
                    for (Reactions.Comment c : reactions.commentsOf(infoType, infoId)) {
                        found |= c.id == parentId;
                    }
                    if (!found) {
                        throw new ApiError("回复的评论不存在");
                    }
                }
                Reactions.Comment comment = new Reactions.Comment();
                comment.id = db.nextId();
                comment.infoType = infoType;
                comment.infoId = infoId;
                comment.parentId = parentId;
                comment.commentText = text;
                comment.userId = request.user().id;
                comment.createTime = System.currentTimeMillis();
                reactions.comments.add(comment);
                return new Ok(commentBean(db, comment), "评论成功");
            }
        });
    }

    /** A comment as the app's BJQCommentBean reads it. */
    static Map<String, Object> commentBean(Db db, Reactions.Comment comment) {
        Db.User user = db.user(comment.userId);
        return obj("id", String.valueOf(comment.id),
                "avatarImg", user == null ? "" : user.avatarImg,
                "commentText", comment.commentText,
                "createTime", comment.createTime,
                "createUser", user == null ? "" : user.nickName);
    }
}
