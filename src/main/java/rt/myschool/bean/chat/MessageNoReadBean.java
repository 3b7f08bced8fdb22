/*
 * Holds three unread counts as plain ints that start at zero and change only through their
 * setters. No total is kept, so a caller wanting the overall unread number must add the three
 * counts itself. Each setter overwrites its count rather than adding to it.
 */
package rt.myschool.bean.chat;

/**
 * 功能：班级圈各种消息数量
 */

public class MessageNoReadBean {

    private int noticeNoReadCount; //notices 班级圈新其它消息条数

    private int markGoodNoReadCount;//点赞消息

    private int commentNoReadCount;//评论消息

    public int getNoticeNoReadCount() {
        return noticeNoReadCount;
    }

    public void setNoticeNoReadCount(int noticeNoReadCount) {
        this.noticeNoReadCount = noticeNoReadCount;
    }

    public int getMarkGoodNoReadCount() {
        return markGoodNoReadCount;
    }

    public void setMarkGoodNoReadCount(int markGoodNoReadCount) {
        this.markGoodNoReadCount = markGoodNoReadCount;
    }

    public int getCommentNoReadCount() {
        return commentNoReadCount;
    }

    public void setCommentNoReadCount(int commentNoReadCount) {
        this.commentNoReadCount = commentNoReadCount;
    }
}
