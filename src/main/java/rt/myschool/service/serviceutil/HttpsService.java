/*
 * Static entry points that start the app's server requests. Each method asks ServiceFactory for
 * one of three service interfaces (ApiManagerService, ApiStoreService or ApiClassBrandService),
 * calls one endpoint with the caller's arguments, runs the returned stream through the
 * TransformUtils.main_io() transformer typed to that result, and subscribes the caller's
 * HttpResultObserver. The class keeps no state, and every method returns nothing, so results and
 * failures reach the caller only through the observer. Only the two upload methods do work before
 * the call, turning local file paths into multipart form parts. Two methods pick an endpoint from
 * an int type, and several names are overloaded with different argument counts and result types.
 */
package rt.myschool.service.serviceutil;

import com.ms.android.update.dto.GetVersionDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rt.myschool.bean.AllListBean;
import rt.myschool.bean.ClassParentBean;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.WelAddBean;
import rt.myschool.bean.banji.AddBanjiquanBean;
import rt.myschool.bean.banji.BJQCommentBean;
import rt.myschool.bean.banji.BanJiQuanBean;
import rt.myschool.bean.banji.BanJiQuanHomeBean;
import rt.myschool.bean.banji.ClassPhotoBean;
import rt.myschool.bean.banji.ContactListBean;
import rt.myschool.bean.banji.DongTaiBean;
import rt.myschool.bean.banji.MyAttentionBean;
import rt.myschool.bean.banji.ParentBean;
import rt.myschool.bean.banji.QInQiListBean;
import rt.myschool.bean.banji.SendBJQbean;
import rt.myschool.bean.banji.circleNotifyEntity;
import rt.myschool.bean.chat.AddUserBean;
import rt.myschool.bean.chat.GroupPerpleBean;
import rt.myschool.bean.chat.MessageNoReadBean;
import rt.myschool.bean.chat.PingLunBean;
import rt.myschool.bean.fabu.AgreeShenpiBean;
import rt.myschool.bean.fabu.ChaoSongBean;
import rt.myschool.bean.fabu.KemuBean;
import rt.myschool.bean.fabu.NoticeClassTreeBean;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.ReadWorkBean;
import rt.myschool.bean.fabu.SendNewsBean;
import rt.myschool.bean.fabu.SendTongZhiBean;
import rt.myschool.bean.fabu.SendWorkBean;
import rt.myschool.bean.fabu.ShenPiBean;
import rt.myschool.bean.fabu.TeacherClassBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.bean.news.NewsDteailBean;
import rt.myschool.bean.user.FriendInfoBean;
import rt.myschool.bean.user.MySendBean;
import rt.myschool.bean.user.MyWorkBean;
import rt.myschool.bean.user.ParentChildBean;
import rt.myschool.bean.user.UserDataBean;
import rt.myschool.bean.user.UserInfoBean;
import rt.myschool.bean.wode.AttendanceBean;
import rt.myschool.bean.wode.AttendanceListBean;
import rt.myschool.bean.wode.AttendanceMonthBean;
import rt.myschool.bean.wode.jifen.FeeTypeBean;
import rt.myschool.bean.wode.jifen.IntegralRecordBean;
import rt.myschool.bean.wode.jifen.SignInPointsBean;
import rt.myschool.bean.wode.jifen.TaskBean;
import rt.myschool.bean.xiaoyuan.HomeBean;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;
import rt.myschool.bean.xiaoyuan.XiaoYuan_WorkBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.ServiceFactory;
import rt.myschool.service.ServiceInterface.ApiManagerService;
import rt.myschool.service.TransformUtils;
import rt.myschool.ui.banjiquan.entity.CircleEntity;
import rt.myschool.ui.xiaoxi.entity.NameAvatarEntity;
import rt.myschool.bean.user.AddParentBean;
import rt.myschool.bean.user.ModifyInfoBean;
import rt.myschool.bean.user.QieHuanBean;
import rt.myschool.bean.user.UpDateStudentBean;
import rt.myschool.bean.wode.ParentListBean;
import rt.myschool.bean.wode.SchoolBean;
import rt.myschool.bean.wode.switchSchoolBean;
import rt.myschool.bean.wode.switchSchoolTBean;
import rt.myschool.bean.fabu.NoticeTypeBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.bean.wode.ActivateParentListBean;
import rt.myschool.bean.wode.HeadClassBean;
import rt.myschool.bean.wode.allWorkBean;
import rt.myschool.bean.wode.ClassDayBean;
import rt.myschool.bean.wode.ClassMonthBean;
import rt.myschool.bean.wode.ConfirmedCheckBean;
import rt.myschool.bean.wode.NoCheckAttendanceListBean;
import rt.myschool.bean.wode.StudentDayClockBean;
import rt.myschool.bean.wode.StudentMonthClockBean;
import rt.myschool.bean.wode.TeacherAttenClassBean;
import rt.myschool.bean.Tscore.LookConBean;
import rt.myschool.bean.Tscore.PanelListBean;
import rt.myschool.bean.Tscore.ScoreAllBean;
import rt.myschool.bean.Tscore.ScoreAnalyzeBean;
import rt.myschool.bean.Tscore.StudentList;
import rt.myschool.bean.Tscore.StudentListBean;
import rt.myschool.bean.Tscore.SubjectSendBean;
import rt.myschool.bean.Tscore.TeachClassListBean;
import rt.myschool.bean.score.CommonScoreBean;
import rt.myschool.bean.score.ExamTypeBean;
import rt.myschool.bean.score.ScoreChartBean;
import rt.myschool.bean.score.ScoreSubjectBean;
import rt.myschool.bean.score.TearmBean;
import rt.myschool.bean.score.TermScoreDetailBean;
import rt.myschool.bean.huodong.CouponInfoBean;
import rt.myschool.bean.huodong.CouponSearchBean;
import rt.myschool.bean.huodong.ShopComment;
import rt.myschool.bean.wode.AppraiseDetailBean;
import rt.myschool.bean.wode.OrderAllBean;
import rt.myschool.bean.wode.OrderDetailBean;
import rt.myschool.bean.wode.OrderFinishBean;
import rt.myschool.bean.wode.OrderToBeBean;
import rt.myschool.service.ServiceInterface.ApiStoreService;
import rt.myschool.service.ServiceInterface.ApiClassBrandService;
import rt.myschool.bean.banpai.BrandPhotoListBean;
import rt.myschool.bean.banpai.ClassDetailBean;
import rt.myschool.bean.banpai.ClassInfoListBean;
import rt.myschool.bean.banpai.NewsDetailBean;
import rt.myschool.bean.banpai.OccupyStatusBean;
import rt.myschool.bean.banpai.PhotoDetailBean;

/**
 * Has only static methods and no fields, so no instance is needed and the methods can be called in
 * any order; each call builds its request from its own arguments and makes a new subscription.
 */
public class HttpsService {

    /**
     * Three-argument login: uid, page and type go to userLogin in that order. The seven-argument
     * overload further down calls userLoginDevice instead, with the device strings added, and
     * returns the same UserInfoBean type.
     */
    public static void getUserInfo(String uid, String page, String type, HttpResultObserver<UserInfoBean> httpResultSubscriber) {
        // The explicit type argument on main_io() ties the transformer to UserInfoBean so it
        // matches HttpResultObserver<UserInfoBean>. Every method below repeats this chain of
        // service, endpoint, compose and subscribe, each with its own result type.
        ServiceFactory.getInstance().createService(ApiManagerService.class).userLogin(uid, page, type)
                .compose(TransformUtils.<UserInfoBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Takes no arguments because homeData takes none, so nothing in this method selects which home
     * data comes back.
     */
    public static void getHomeData(HttpResultObserver<HomeBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).homeData()
                .compose(TransformUtils.<HomeBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * type chooses the source of the PingLunBean page. Only 1 calls MyarticlesComment; any other
     * value, for example 0, 2 or -1, calls getTeacherSupport. pageNo and pageSize go through
     * unchanged as strings.
     */
    public static void geTeacherComment(int type, String pageNo, String pageSize, HttpResultObserver<PingLunBean> httpResultSubscriber) {
        // An exact match on 1 is the only way into this branch; type 2 falls to the else and lists
        // from getTeacherSupport.
        if (type == 1) {
            ServiceFactory.getInstance().createService(ApiManagerService.class).MyarticlesComment(pageNo, pageSize)
                    .compose(TransformUtils.<PingLunBean>main_io())
                    .subscribe(httpResultSubscriber);
        } else {
            // Same paging arguments and the same result type as the branch above, so the observer
            // cannot tell from the type which endpoint answered.
            ServiceFactory.getInstance().createService(ApiManagerService.class).getTeacherSupport(pageNo, pageSize)
                    .compose(TransformUtils.<PingLunBean>main_io())
                    .subscribe(httpResultSubscriber);
        }

    }

    /**
     * Uses the same split as geTeacherComment: type 1 calls clearDiscuss and every other value
     * calls clearSupport. Passing the same type to both methods therefore pairs each list with its
     * own clear call.
     */
    public static void clearDiscussOrSupport(int type, HttpResultObserver<String> httpResultSubscriber) {
        if (type == 1) {
            ServiceFactory.getInstance().createService(ApiManagerService.class).clearDiscuss()
                    .compose(TransformUtils.<String>main_io())
                    .subscribe(httpResultSubscriber);
        } else {
            // Reached for type 0, 2 or any value other than 1; the String result carries no hint
            // of which clear ran.
            ServiceFactory.getInstance().createService(ApiManagerService.class).clearSupport()
                    .compose(TransformUtils.<String>main_io())
                    .subscribe(httpResultSubscriber);
        }
    }

    /**
     * Sends uid to ParentChild and delivers a List<ParentChildBean>; an empty list is passed on as
     * the server returns it, with no check here.
     */
    public static void getParentChild(String uid, HttpResultObserver<List<ParentChildBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).ParentChild(uid)
                .compose(TransformUtils.<List<ParentChildBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * auditStatus comes first, then the paging strings; the value is passed to approvalList as is,
     * so any filter codes are those the server accepts.
     */
    public static void getApprovalList(String auditStatus, String pageNo, String pageSize, HttpResultObserver<ShenPiBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).approvalList(auditStatus, pageNo, pageSize)
                .compose(TransformUtils.<ShenPiBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Pages copyList for uid; the ChaoSongBean result differs from the ShenPiBean of
     * getApprovalList, so the two lists need separate parsing.
     */
    public static void getcopyList(String uid, String pageNo, String pageSize, HttpResultObserver<ChaoSongBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).copyList(uid, pageNo, pageSize)
                .compose(TransformUtils.<ChaoSongBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * newsStyleTypes and newsTypes are forwarded as single strings; this method neither splits nor
     * checks them.
     */
    public static void getAllList(String pageNo, String pageSize, String newsStyleTypes, String newsTypes, HttpResultObserver<AllListBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).AllList(pageNo, pageSize, newsStyleTypes, newsTypes)
                .compose(TransformUtils.<AllListBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Same AllListBean result as getAllList, but uid comes first and the call goes to NoticeList,
     * so code that reads AllListBean can serve both lists.
     */
    public static void getNoticeList(String uid, String pageNo, String pageSize, String newsStyleType, String newsTypes, HttpResultObserver<AllListBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).NoticeList(uid, pageNo, pageSize, newsStyleType, newsTypes)
                .compose(TransformUtils.<AllListBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Pages the homework of one student; studentid is first and the page strings follow.
     */
    public static void getHomeworkList(String studentid, String pageNo, String pageSize, HttpResultObserver<XiaoYuan_WorkBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).HomeworkList(studentid, pageNo, pageSize)
                .compose(TransformUtils.<XiaoYuan_WorkBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls AddBanjiList with no arguments and delivers a List<BanJiQuanBean>; AddBanji below then
     * sends a single classId.
     */
    public static void getAddBanjiList(HttpResultObserver<List<BanJiQuanBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).AddBanjiList()
                .compose(TransformUtils.<List<BanJiQuanBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * One classId per call; joining several classes means several calls and several observer
     * callbacks.
     */
    public static void AddBanji(String classId, HttpResultObserver<AddBanjiquanBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).AddBanji(classId)
                .compose(TransformUtils.<AddBanjiquanBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Pages attentionList with only pageNo and pageSize, so the list is not tied to an id passed
     * here.
     */
    public static void getAttentionList(String pageNo, String pageSize, HttpResultObserver<MyAttentionBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).attentionList(pageNo, pageSize)
                .compose(TransformUtils.<MyAttentionBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Uploads every local file in path as one multipart form request and delivers the server's
     * List<UpdataFile>; upFiles2 below does the same with a generic content type and unchanged
     * file names.
     */
    public static void upFiles(ArrayList<String> path, HttpResultObserver<List<UpdataFile>> httpResultSubscriber) {
        // FORM makes the body multipart/form-data; the builder collects one part per path in list
        // order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null list throws here before any request. An empty list adds no part, and build()
        // further down then throws IllegalStateException, so nothing is sent and the observer is
        // never called.
        for (int i = 0; i < path.size(); i++) {
            File file = new File(path.get(i));//filePath 图片地址
            // Every part is labelled image/jpg whatever the file holds. The file's bytes are read
            // when OkHttp writes the body, not here, so a path that does not exist fails only once
            // the request is sent.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // Commas in the file name become underscores, so a file named a,b.jpg is sent as
            // a_b.jpg; the regex "," matches only the comma, and the file on disk keeps its name.
            String text = file.getName().replaceAll(",","_");
            // All parts share the field name files, so the server receives them as one repeated
            // field in list order.
            builder.addFormDataPart("files",text, photoRequestBody);
        }
        // The built body is used only to get its parts; this build() is also where an empty path
        // list fails.
        List<MultipartBody.Part> parts = builder.build().parts();
        // The endpoint takes the list of parts rather than a whole body.
        ServiceFactory.getInstance().createService(ApiManagerService.class).upFile(  parts)
                .compose(TransformUtils.<List<UpdataFile>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Pages the posts of one community through BanjiqList; BanJiQuanHomeBean.DataBean, the item
     * type inside, is also what getCommunityDetail delivers for a single post.
     */
    public static void getBanjiDongtai(String communityId, String pageNo, String pageSize, HttpResultObserver<BanJiQuanHomeBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).BanjiqList(communityId, pageNo, pageSize)
                .compose(TransformUtils.<BanJiQuanHomeBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * One call per communityId; the contact list comes back whole, with no paging arguments.
     */
    public static void getcontactList(String communityId, HttpResultObserver<List<ContactListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).contactList(communityId)
                .compose(TransformUtils.<List<ContactListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Eight strings go to sendBanjiQuan in the order of the parameters. img and imgsName are
     * single strings, so this method does no joining of several images; the caller passes them
     * already in the form the endpoint takes.
     */
    public static void sendBJQ(String communityId, String title, String content, String img, String imgsName, String shareLink, String linkTitle, String linkImg, HttpResultObserver<SendBJQbean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).sendBanjiQuan(communityId, title, content, img, imgsName, shareLink, linkTitle, linkImg)
                .compose(TransformUtils.<SendBJQbean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Subjects for userid; the List<KemuBean> is delivered as the server sends it.
     */
    public static void getKemuList(String userid, HttpResultObserver<List<KemuBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).getKemu(userid)
                .compose(TransformUtils.<List<KemuBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * No arguments; getClassListByTeacher further down calls a different endpoint,
     * teacherClassList, and returns TeachClassListBean rather than TeacherClassBean.
     */
    public static void getTeacherClassList(HttpResultObserver<List<TeacherClassBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).getTeacherClass()
                .compose(TransformUtils.<List<TeacherClassBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Takes image references as strings, not files; the result is a plain String.
     */
    public static void getupClassPhoto(String communityId, String imgs, String imgsName, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).upClassPhoto(communityId, imgs, imgsName)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Lists the photos of one community, whole, without paging.
     */
    public static void getupClassPhotoList(String communityId, HttpResultObserver<List<ClassPhotoBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).ClassPhotoList(communityId)
                .compose(TransformUtils.<List<ClassPhotoBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Same flow as upFiles, ending at the same upFile endpoint; the two differ only in the content
     * type and naming of the parts.
     */
    public static void upFiles2(ArrayList<String> path, HttpResultObserver<List<UpdataFile>> httpResultSubscriber) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < path.size(); i++) {
            File file = new File(path.get(i));//filePath 图片地址
            // application/octet-stream here, unlike image/jpg in upFiles, so the parts are not
            // labelled as images.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The file name is sent as is, commas included; the comma replacement of upFiles is
            // not done here.
            builder.addFormDataPart("files", file.getName(), photoRequestBody);
        }
        // As in upFiles, an empty path list makes build() throw before any request is made.
        List<MultipartBody.Part> parts = builder.build().parts();
        ServiceFactory.getInstance().createService(ApiManagerService.class).upFile(parts)
                .compose(TransformUtils.<List<UpdataFile>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Four-argument form of SendNews. The nine-argument overload further down calls an endpoint of
     * the same name with id first and share link, approvers, copy users and editStatus added.
     */
    public static void getSendNews(String title, String content, String newsStyleTypes, String titleImgUrl, HttpResultObserver<SendNewsBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).SendNews(title, content, newsStyleTypes, titleImgUrl)
                .compose(TransformUtils.<SendNewsBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Eight strings go to SendHomeWork in parameter order; classIds and gradeIds are single
     * strings, so several targets have to be combined by the caller.
     */
    public static void getSendHomeWork(String title, String subjectId, String classIds, String gradeIds, String finishTime, String content, String attachPaths, String attachNames, HttpResultObserver<SendWorkBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).SendHomeWork(title, subjectId, classIds, gradeIds, finishTime, content, attachPaths, attachNames)
                .compose(TransformUtils.<SendWorkBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Seven-argument notice; the twelve-argument overload adds id, approvers, copy users, signExp
     * and editStatus around the same fields.
     */
    public static void getSendNotice(String title, String content, String newsStyleType, String classIds, String userIds, String attachPaths, String attachNames, HttpResultObserver<SendTongZhiBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).SendNotice(title, content, newsStyleType, classIds, userIds, attachPaths, attachNames)
                .compose(TransformUtils.<SendTongZhiBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Takes infoId and infoType; the String result is passed straight to the observer.
     */
    public static void getDianZan(String infoId, String infoType, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).DianZan(infoId, infoType)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Takes id before infoId, unlike getDianZan, which takes infoId and infoType; both values go
     * to cancelDianZan in this order unchanged.
     */
    public static void getCancelDianZan(String id, String infoId, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).cancelDianZan(id, infoId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Sends the comment to banjiquanComment; parentId is the fourth argument and goes through as
     * given, empty or not.
     */
    public static void SendComment(String infoId, String commentText, String infoType, String parentId, HttpResultObserver<BJQCommentBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).banjiquanComment(infoId, commentText, infoType, parentId)
                .compose(TransformUtils.<BJQCommentBean>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Pages mysendManage filtered by publishType and delivers XiaoYuanBean, the same type as the
     * draft news and notice lists.
     */
    public static void getMySend(String publishType, String pageNo, String pageSize, HttpResultObserver<XiaoYuanBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).mysendManage(publishType, pageNo, pageSize)
                .compose(TransformUtils.<XiaoYuanBean>main_io())
                .subscribe(httpResultSubscriber);
    }        public static void getMySendWork(String publishType, String pageNo, String pageSize, HttpResultObserver<MyWorkBean> httpResultSubscriber) {
        // Same arguments as getMySend but calls mysendWorkManage and delivers MyWorkBean, the type
        // getDraftHomeworkList also uses.
        ServiceFactory.getInstance().createService(ApiManagerService.class).mysendWorkManage(publishType, pageNo, pageSize)
                .compose(TransformUtils.<MyWorkBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Only publishType, no paging; the MySendBean result differs from both paged lists above.
     */
    public static void getMySendHome(String publishType, HttpResultObserver<MySendBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).mysend(publishType)
                .compose(TransformUtils.<MySendBean>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Delivers a list of CircleEntity for classId and studentId; createCircle below returns a
     * single CircleEntity of the same type.
     */
    public static void getGroupList(String classId, String studentId, HttpResultObserver<List<CircleEntity>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).getGroupList(classId, studentId)
                .compose(TransformUtils.<List<CircleEntity>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Looks up one user by userId through the userinfo endpoint.
     */
    public static void getUserData(String userId, HttpResultObserver<UserDataBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).userinfo(userId)
                .compose(TransformUtils.<UserDataBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Three-field profile change with a String result; the four-field overload adds cardNo, calls
     * changgeuserinfoCard and returns ModifyInfoBean.
     */
    public static void getchanggeUserData(String nickName, String avatarImg, String sex, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).changgeuserinfo(nickName, avatarImg, sex)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * userList is one string handed to createCircle unchanged; this method does not build or check
     * it.
     */
    public static void createCircle(String classId, String circleName, String userList, HttpResultObserver<CircleEntity> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).createCircle(classId, circleName, userList)
                .compose(TransformUtils.<CircleEntity>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Takes both userid and loginName and passes them in that order to friendInfo.
     */
    public static void getfriendInfo(String userid, String loginName, HttpResultObserver<FriendInfoBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).friendInfo(userid, loginName)
                .compose(TransformUtils.<FriendInfoBean>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Detail of one approval by id, delivered as shenpiDetaiBean.
     */
    public static void getshenpindetail(String id, HttpResultObserver<shenpiDetaiBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).shenpindetail(id)
                .compose(TransformUtils.<shenpiDetaiBean>main_io())
                .subscribe(httpResultSubscriber);
    }   public static void getshenpi(String id, String auditStatus, String remark, HttpResultObserver<AgreeShenpiBean> httpResultSubscriber) {
        // Sends the decision for approval id with auditStatus and remark; the values go through
        // unchanged, so their allowed codes are those of the shenpi endpoint.
        ServiceFactory.getInstance().createService(ApiManagerService.class).shenpi(id, auditStatus, remark)
                .compose(TransformUtils.<AgreeShenpiBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Fetches one post by communityPostId; the result type is the item type of the
     * BanJiQuanHomeBean pages.
     */
    public static void getCommunityDetail(String communityPostId, HttpResultObserver<BanJiQuanHomeBean.DataBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).getCommunityDetail(communityPostId)
                .compose(TransformUtils.<BanJiQuanHomeBean.DataBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Paging strings come first and createUserId last, an order that differs from most paged calls
     * here, where the id leads.
     */
    public static void getDongTai(String pageNo, String pageSize, String createUserId, HttpResultObserver<DongTaiBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).getDongTai(pageNo, pageSize, createUserId)
                .compose(TransformUtils.<DongTaiBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Relatives of one student, delivered as a List<QInQiListBean>.
     */
    public static void getRelativeList(String studentId, HttpResultObserver<List<QInQiListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).relativeList(studentId)
                .compose(TransformUtils.<List<QInQiListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls addParent with five fields. getAddParent further down differs only in letter case but
     * calls registerParent with other fields and another result type.
     */
    public static void getaddParent(String studentId, String parentName, String mobile, String sex, String kinshipId, HttpResultObserver<ParentBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).addParent(studentId, parentName, mobile, sex, kinshipId)
                .compose(TransformUtils.<ParentBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Changes a password from the old one: loginName, password, then newPassword.
     * getforgetSetNewpass and getsetUserPassword reach other endpoints.
     */
    public static void setNewPassword(String loginName, String password, String newPassword, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).setNewpass(loginName, password, newPassword)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Requests an SMS for mobile; smsType is passed as given and chooses nothing in this method.
     */
    public static void sendsms(String mobile, String smsType, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).sendSms(mobile, smsType)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Resolves one loginName to a NameAvatarEntity.
     */
    public static void getImgUserName(String loginName, HttpResultObserver<NameAvatarEntity> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).getImgUserName(loginName)
                .compose(TransformUtils.<NameAvatarEntity>main_io())
                .subscribe(httpResultSubscriber);
    }
    /**
     * Sends mobile and mobileCode to jihuoFir, mobile first.
     */
    public  static void getJihuofFir(String mobile, String mobileCode,HttpResultObserver<String> httpResultSubscriber ){
        ServiceFactory.getInstance().createService(ApiManagerService.class).jihuoFir(mobile,mobileCode)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Passes mobile, mobileCode, plainPassword and userType to jihuo in that order.
     */
    public static void jihuo(String mobile,String mobileCode,String plainPassword,String userType,HttpResultObserver<String> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).jihuo(mobile,mobileCode,plainPassword,userType)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }
    /**
     * captchaCode sits between mobile and smsType here, unlike sendsms, which takes only mobile
     * and smsType.
     */
    public  static void  jihuosms(String mobile, String captchaCode, String smsType,String userType,HttpResultObserver<String> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).jihuosms(mobile,captchaCode,smsType,userType)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);

    }

    /**
     * Same argument order as jihuo, mobile first, but ends at forgetPass.
     */
    public  static void getforgetpass(String mobile, String mobileCode, String plainPassword, String userType,HttpResultObserver<String> httpResultSubscriber ){
        ServiceFactory.getInstance().createService(ApiManagerService.class).forgetPass(mobile,mobileCode,plainPassword,userType)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * mobileCode comes before mobile here, the reverse of getforgetpass; the values are forwarded
     * in this order, so swapped arguments are not caught.
     */
    public static void getyzCode(String mobileCode, String mobile, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).yzCode(mobileCode, mobile)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Also puts mobileCode before mobile, then newPassword.
     */
    public  static void  getforgetSetNewpass(String mobileCode, String mobile, String newPassword,HttpResultObserver<String> httpResultSubscriber ){
        ServiceFactory.getInstance().createService(ApiManagerService.class).forgetSetNewpass(mobileCode,mobile,newPassword)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Looks up the version for appId; the GetVersionDTO result type comes from a package outside
     * this app's bean packages.
     */
    public static void appUpdate(String appId, HttpResultObserver<GetVersionDTO> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).appUpdate(appId)
                .compose(TransformUtils.<GetVersionDTO>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Sends the new number and its code, number first.
     */
    public  static  void changePhone(String newMobile, String newMobileCode  , HttpResultObserver<String> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).changePhone(newMobile,newMobileCode)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Detail of one news item as NewsDteailBean. getNewsDetail further down has a near-identical
     * name but calls ApiClassBrandService and returns NewsDetailBean.
     */
    public  static  void getNewDetail(String newid, HttpResultObserver<NewsDteailBean> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).newsDetail(newid)
                .compose(TransformUtils.<NewsDteailBean>main_io())
                .subscribe(httpResultSubscriber);

    }

    /**
     * Two-argument switch with a String result; the six-argument overload adds device strings,
     * calls qiehuanChildDevice and returns QieHuanBean.
     */
    public  static  void getqiehuanChild(String parentId, String studentId, HttpResultObserver<String> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).qiehuanChild(parentId,studentId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Members of the group keyed by hxId, the same key that getChangeName and getDelCircleUser
     * take.
     */
    public static  void getGroupPeople(String hxId, HttpResultObserver<List<GroupPerpleBean>>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).groupPeople(hxId)
                .compose(TransformUtils.<List<GroupPerpleBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Adds members by classId and circleId, while removal in getDelCircleUser goes by hxId
     * instead.
     */
    public  static  void getaddUsertoCircle(String classId, String circleId, String userList, HttpResultObserver<AddUserBean> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).addUsertoCircle(classId,circleId,userList)
                .compose(TransformUtils.<AddUserBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Read status of a homework item by id; getnoticeRead delivers the same ReadWorkBean for a
     * notice.
     */
    public  static void gethomeworkRead(String id, HttpResultObserver<ReadWorkBean> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).homeworkRead(id)
                .compose(TransformUtils.<ReadWorkBean>main_io())
                .subscribe(httpResultSubscriber);

    }
    /**
     * Same result type as gethomeworkRead, but calls noticeRead.
     */
    public  static void getnoticeRead(String id,HttpResultObserver<ReadWorkBean> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).noticeRead(id)
                .compose(TransformUtils.<ReadWorkBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    public static void getWelcomeAdd(HttpResultObserver<List<WelAddBean>>  httpResultSubscriber){
        // The only argument is a fixed string written into the call, so every caller gets the
        // result for that same value.
        ServiceFactory.getInstance().createService(ApiManagerService.class).WelcomeAdd("com.mseenet.app.school")
                .compose(TransformUtils.<List<WelAddBean>>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Renames the group hxId to circleName; the result is a plain String.
     */
    public  static  void getChangeName(String hxId, String circleName, HttpResultObserver<String>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).changeGroupName(hxId,circleName)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Takes studentId and dateTime and delivers a List<AttendanceBean>; the date format is
     * whatever the caller passes.
     */
    public static  void getAttendanceDetail(String studentId, String dateTime, HttpResultObserver<List<AttendanceBean>>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).attendanceDetail(studentId,dateTime)
                .compose(TransformUtils.<List<AttendanceBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Month view for one student; month is a string forwarded unchanged.
     */
    public static  void getAttendanceMonth(String studentId, String month, HttpResultObserver<List<AttendanceMonthBean>>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).attendanceForMonth(studentId,month)
                .compose(TransformUtils.<List<AttendanceMonthBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * pageNo and pageSize are ints here, unlike the String paging of almost every other method, so
     * callers must not pass the String values used elsewhere.
     */
    public  static  void circleNotify(String communityId,String readStatus,int pageNo,int pageSize, HttpResultObserver<circleNotifyEntity>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).circleNotify(communityId,readStatus,pageNo,pageSize)
                .compose(TransformUtils.<circleNotifyEntity>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * No arguments; the call covers whatever the server counts as all notifications of the current
     * user.
     */
    public static  void circleDeleteAll(HttpResultObserver<String>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).circleDeleteAll()
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Three-argument form; the no-argument overload further down calls teacherCheckList and
     * returns TeacherAttenClassBean instead of AttendanceListBean.
     */
    public static void getAttendanceList(String studentId, String pageNo, String pageSize, HttpResultObserver<AttendanceListBean>  httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).attendanceList(studentId,pageNo,pageSize)
                .compose(TransformUtils.<AttendanceListBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * No arguments; the MessageNoReadBean result is passed on as received.
     */
    public  static void getNoReadCout(HttpResultObserver<MessageNoReadBean> httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).noReadCount()
                .compose(TransformUtils.<MessageNoReadBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Delivers the teacher tree used when choosing notice targets; NoticeClassList is the class
     * counterpart.
     */
    public static  void NoticeTeacherList(HttpResultObserver<List<NoticeTeacherTreeBean>>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).NoticeTeacherList()
                .compose(TransformUtils.<List<NoticeTeacherTreeBean>>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Class tree counterpart of NoticeTeacherList, with its own bean type.
     */
    public static  void  NoticeClassList(HttpResultObserver<List<NoticeClassTreeBean>>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).NoticeClassList()
                .compose(TransformUtils.<List<NoticeClassTreeBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls ShareClass with classId and studentId and delivers a List<ClassParentBean>.
     */
    public static void getClassParentList(String classId, String studentId,   HttpResultObserver<List<ClassParentBean>>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).ShareClass(classId,studentId)
                .compose(TransformUtils.<List<ClassParentBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Deletes one community post by communityPostId.
     */
    public static  void getDeletePost(String communityPostId, HttpResultObserver<String>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).DeletePost(communityPostId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }


    /**
     * Deletes through ApiManagerService.DeleteNews; deleteNews further down, differing only in
     * case, calls ApiClassBrandService.delnews instead.
     */
    public static  void getDeleteNews(String id, HttpResultObserver<String>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).DeleteNews(id)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Deletes one homework item by id.
     */
    public static  void getDeleteHomework(String id, HttpResultObserver<String>  httpResultSubscriber){
        ServiceFactory.getInstance().createService(ApiManagerService.class).DeleteHomework(id)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Changes the score of one score row (ModificationScoreDialog). */
    public static void getModifyScore(String id, String score, HttpResultObserver<String> httpResultSubscriber) {
        // The score goes as a string with no number check here, so validation is left to the
        // caller and the endpoint.
        ServiceFactory.getInstance().createService(ApiManagerService.class).modifyScore(id, score)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * No arguments; delivers the sign-in points state.
     */
    public static void getSignInPoints(HttpResultObserver<SignInPointsBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).signInPoints()
                .compose(TransformUtils.<SignInPointsBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * No arguments; delivers the task list as a List<TaskBean>.
     */
    public static void getTasks(HttpResultObserver<List<TaskBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).taskList()
                .compose(TransformUtils.<List<TaskBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Received points, one page; getBonusPointEx and getSignInLog share the IntegralRecordBean
     * type but call other endpoints.
     */
    public static void getBonusPoint(String pageNo, String pageSize, HttpResultObserver<IntegralRecordBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).bonusPointReceive(pageNo, pageSize)
                .compose(TransformUtils.<IntegralRecordBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Exchanged points, one page, same bean as getBonusPoint.
     */
    public static void getBonusPointEx(String pageNo, String pageSize, HttpResultObserver<IntegralRecordBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).bonusPointExchange(pageNo, pageSize)
                .compose(TransformUtils.<IntegralRecordBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Sign-in log, one page, same bean as getBonusPoint.
     */
    public static void getSignInLog(String pageNo, String pageSize, HttpResultObserver<IntegralRecordBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).signInLog(pageNo, pageSize)
                .compose(TransformUtils.<IntegralRecordBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls feeTypeList, not an endpoint named after this method, and delivers a
     * List<FeeTypeBean>.
     */
    public static void checkChangeType(HttpResultObserver<List<FeeTypeBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).feeTypeList()
                .compose(TransformUtils.<List<FeeTypeBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Passes dictCode, mobile and password to pointToTelephoneFee unchanged and in that order.
     */
    public static void pointToTelephoneFee(String dictCode, String mobile, String password, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).pointToTelephoneFee(dictCode, mobile, password)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Login that also sends the device strings of BaseActivity.getDeviceMessage(). */
    public static void getUserInfo(String name, String pass, String type, String deviceId, String deviceModel, String osVersion, String appVersion, HttpResultObserver<UserInfoBean> httpResultSubscriber) {
        // name and pass go first, then type and the four device strings in the order deviceId,
        // deviceModel, osVersion, appVersion.
        ServiceFactory.getInstance().createService(ApiManagerService.class).userLoginDevice(name, pass, type, deviceId, deviceModel, osVersion, appVersion)
                .compose(TransformUtils.<UserInfoBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Device-aware switch; the device strings follow the ids in the same order as the login
     * overload above.
     */
    public static void getqiehuanChild(String parentId, String studentId, String deviceId, String deviceModel, String osVersion, String appVersion, HttpResultObserver<QieHuanBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).qiehuanChildDevice(parentId, studentId, deviceId, deviceModel, osVersion, appVersion)
                .compose(TransformUtils.<QieHuanBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Adds cardNo to the three profile fields and returns ModifyInfoBean instead of a String.
     */
    public static void getchanggeUserData(String nickName, String avatarImg, String sex, String cardNo, HttpResultObserver<ModifyInfoBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).changgeuserinfoCard(nickName, avatarImg, sex, cardNo)
                .compose(TransformUtils.<ModifyInfoBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Sets a password for userId without the old password, unlike setNewPassword.
     */
    public static void getsetUserPassword(String userId, String password, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).setUserPassword(userId, password)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Six fields go to registerParent in parameter order, with mobileCode before mobile.
     */
    public static void getAddParent(String studentName, String idCard, String parentName, String kinshipId, String mobileCode, String mobile, HttpResultObserver<AddParentBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).registerParent(studentName, idCard, parentName, kinshipId, mobileCode, mobile)
                .compose(TransformUtils.<AddParentBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Schools for userType and studentId, delivered as a List<SchoolBean>.
     */
    public static void getSchoolList(String userType, String studentId, HttpResultObserver<List<SchoolBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).schoolList(userType, studentId)
                .compose(TransformUtils.<List<SchoolBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Switch variant without studentId and parentId; neither switch passes appVersion, unlike the
     * device-aware login.
     */
    public static void switchSchoolT(String schoolId, String userType, String deviceId, String deviceModel, String osVersion, HttpResultObserver<switchSchoolTBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).switchSchoolT(schoolId, userType, deviceId, deviceModel, osVersion)
                .compose(TransformUtils.<switchSchoolTBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Adds studentId and parentId to the fields of switchSchoolT and returns switchSchoolBean
     * instead of switchSchoolTBean.
     */
    public static void switchSchool(String schoolId, String userType, String studentId, String parentId, String deviceId, String deviceModel, String osVersion, HttpResultObserver<switchSchoolBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).switchSchool(schoolId, userType, studentId, parentId, deviceId, deviceModel, osVersion)
                .compose(TransformUtils.<switchSchoolBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Sends studentImg and idCard for studentId, in that order.
     */
    public static void getupdateStudent(String studentId, String studentImg, String idCard, HttpResultObserver<UpDateStudentBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).updateStudent(studentId, studentImg, idCard)
                .compose(TransformUtils.<UpDateStudentBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Parents of one student; getchangePrimary and getdeleteParent take the same studentId and
     * parentId pair.
     */
    public static void getParentList(String studentId, HttpResultObserver<List<ParentListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).parentList(studentId)
                .compose(TransformUtils.<List<ParentListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * studentId first, then parentId, as in getdeleteParent.
     */
    public static void getchangePrimary(String studentId, String parentId, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).changePrimary(studentId, parentId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Same argument pair and order as getchangePrimary, ending at deleteParent.
     */
    public static void getdeleteParent(String studentId, String parentId, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).deleteParent(studentId, parentId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    // publishing and approvals

    /** News or school style; editStatus "2" publishes, anything else saves a draft. */
    public static void getSendNews(String id, String title, String content, String newsStyleTypes, String titleImgUrl, String shareLink, String approvalUserIds, String copyUserIds, String editStatus, HttpResultObserver<SendNewsBean> httpResultSubscriber) {
        // Calls an endpoint of the same name as the four-argument form, with id first and
        // shareLink, approvalUserIds and copyUserIds added.
        ServiceFactory.getInstance().createService(ApiManagerService.class).SendNews(id, title, content, newsStyleTypes, titleImgUrl, shareLink, approvalUserIds, copyUserIds, editStatus)
                .compose(TransformUtils.<SendNewsBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** A notice with approvers, copy users and sign-back date; editStatus as in getSendNews. */
    public static void getSendNotice(String id, String title, String content, String newsStyleType, String classIds, String userIds, String attachPaths, String attachNames, String approvalUserIds, String copyUserIds, String signExp, String editStatus, HttpResultObserver<SendTongZhiBean> httpResultSubscriber) {
        // All twelve strings go to SendNotice in parameter order, with id first and editStatus
        // last.
        ServiceFactory.getInstance().createService(ApiManagerService.class).SendNotice(id, title, content, newsStyleType, classIds, userIds, attachPaths, attachNames, approvalUserIds, copyUserIds, signExp, editStatus)
                .compose(TransformUtils.<SendTongZhiBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Approvers and copy users for one newsStyleType, delivered as a single ApprovalCopyBean.
     */
    public static void getApprovalCopy(String newsStyleType, HttpResultObserver<ApprovalCopyBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).approvalCopyUser(newsStyleType)
                .compose(TransformUtils.<ApprovalCopyBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls dictList with dictType, so the kind of entries listed depends only on that argument.
     */
    public static void getNoticeType(String dictType, HttpResultObserver<List<NoticeTypeBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).dictList(dictType)
                .compose(TransformUtils.<List<NoticeTypeBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Draft list filtered by newsStyleType, delivered as XiaoYuanBean like getMySend.
     */
    public static void getDraftSchoolNewsList(String newsStyleType, String pageNo, String pageSize, HttpResultObserver<XiaoYuanBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).draftNewsList(newsStyleType, pageNo, pageSize)
                .compose(TransformUtils.<XiaoYuanBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Draft notices, paged only, with the same XiaoYuanBean result.
     */
    public static void getDraftSchoolNoticeList(String pageNo, String pageSize, HttpResultObserver<XiaoYuanBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).draftNoticeList(pageNo, pageSize)
                .compose(TransformUtils.<XiaoYuanBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Draft homework, paged, with the MyWorkBean result of getMySendWork.
     */
    public static void getDraftHomeworkList(String pageNo, String pageSize, HttpResultObserver<MyWorkBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).draftHomeworkList(pageNo, pageSize)
                .compose(TransformUtils.<MyWorkBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * classId comes after the paging strings, and the call goes to classHomeworkPage.
     */
    public static void getAllWork(String pageNo, String pageSize, String classId, HttpResultObserver<allWorkBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).classHomeworkPage(pageNo, pageSize, classId)
                .compose(TransformUtils.<allWorkBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * No arguments; delivers the classes from headTeacherClass.
     */
    public static void getHeadClassList(HttpResultObserver<List<HeadClassBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).headTeacherClass()
                .compose(TransformUtils.<List<HeadClassBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Delivers a Boolean as received, with no mapping here.
     */
    public static void getnoReadApprover(HttpResultObserver<Boolean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).noReadApprover()
                .compose(TransformUtils.<Boolean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Lists parents for classId as one ActivateParentListBean, not a list.
     */
    public static void getActivateParentList(String classId, HttpResultObserver<ActivateParentListBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).activateParentList(classId)
                .compose(TransformUtils.<ActivateParentListBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** The group's owner removes members (userList: the chosen members as a JSON array) from group hxId. */
    public static void getDelCircleUser(String hxId, String userList, HttpResultObserver<String> httpResultSubscriber) {
        // hxId is the same group key taken by getGroupPeople and getChangeName.
        ServiceFactory.getInstance().createService(ApiManagerService.class).delUserFromCircle(hxId, userList)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Head teacher's roll calls; not the RFID list of the 3-argument form. */
    public static void getAttendanceList(HttpResultObserver<TeacherAttenClassBean> httpResultSubscriber) {
        // Takes only the observer; all selection happens on the server.
        ServiceFactory.getInstance().createService(ApiManagerService.class).teacherCheckList()
                .compose(TransformUtils.<TeacherAttenClassBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Day clock data for classId on checkDate, as a list.
     */
    public static void getClassClockInfo(String classId, String checkDate, HttpResultObserver<List<ClassDayBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).classDayInfo(classId, checkDate)
                .compose(TransformUtils.<List<ClassDayBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Month counterpart of getClassClockInfo, using classMonthInfo.
     */
    public static void getClassMonthClock(String classId, String month, HttpResultObserver<List<ClassMonthBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).classMonthInfo(classId, month)
                .compose(TransformUtils.<List<ClassMonthBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Confirmed entries for a class and date; getClassStudentClockInfo fetches the unconfirmed
     * ones.
     */
    public static void getConfirmedClockInfo(String classId, String checkDate, HttpResultObserver<List<ConfirmedCheckBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).confirmedList(classId, checkDate)
                .compose(TransformUtils.<List<ConfirmedCheckBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Adds attendanceTimeType to the class and date and calls unconfirmedList; getsaveCheck takes
     * the same three values.
     */
    public static void getClassStudentClockInfo(String classId, String checkDate, String attendanceTimeType, HttpResultObserver<List<NoCheckAttendanceListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).unconfirmedList(classId, checkDate, attendanceTimeType)
                .compose(TransformUtils.<List<NoCheckAttendanceListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** checkList: JSON array of the logs to change (with their ids); a null remark is left out. */
    public static void getupdateBatch(String checkList, String checkStatus, String remark, HttpResultObserver<String> httpResultSubscriber) {
        // checkStatus sits between checkList and remark and is forwarded as given.
        ServiceFactory.getInstance().createService(ApiManagerService.class).updateBatch(checkList, checkStatus, remark)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Same three arguments and order as getClassStudentClockInfo, sent to saveCheck.
     */
    public static void getsaveCheck(String classId, String checkDate, String attendanceTimeType, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).saveCheck(classId, checkDate, attendanceTimeType)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * One student's day as a single StudentDayClockBean, while the month call below delivers a
     * list.
     */
    public static void getStudentDay(String studentId, String checkDate, HttpResultObserver<StudentDayClockBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).studentDayInfo(studentId, checkDate)
                .compose(TransformUtils.<StudentDayClockBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Month counterpart for one student, delivered as a List<StudentMonthClockBean>.
     */
    public static void getStudentMonth(String studentId, String month, HttpResultObserver<List<StudentMonthClockBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).studentMonthInfo(studentId, month)
                .compose(TransformUtils.<List<StudentMonthClockBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Terms for classId and type, delivered as a List<TearmBean>.
     */
    public static void getTearmList(String classId, String type, HttpResultObserver<List<TearmBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).termList(classId, type)
                .compose(TransformUtils.<List<TearmBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Subjects with scores for one class.
     */
    public static void getSubject(String classId, HttpResultObserver<List<ScoreSubjectBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).scoreSubjectList(classId)
                .compose(TransformUtils.<List<ScoreSubjectBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Exam types filtered by class, term, type and subject, in that order.
     */
    public static void getExamTypeList(String classId, String term, String type, String subjectId, HttpResultObserver<List<ExamTypeBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).examTypeList(classId, term, type, subjectId)
                .compose(TransformUtils.<List<ExamTypeBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Seven strings go to commonScorePage, with studentId first and the paging strings last.
     */
    public static void getCommonScoreList(String studentId, String classId, String gradeId, String subjectId, String term, String pageNo, String pageSize, HttpResultObserver<CommonScoreBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).commonScorePage(studentId, classId, gradeId, subjectId, term, pageNo, pageSize)
                .compose(TransformUtils.<CommonScoreBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Note the order: term comes before gradeId here, while getCommonScoreList puts gradeId first.
     */
    public static void getTermScoreDetail(String studentId, String classId, String term, String gradeId, String examType, HttpResultObserver<TermScoreDetailBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).termScoreDetail(studentId, classId, term, gradeId, examType)
                .compose(TransformUtils.<TermScoreDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Chart points for one student and subject in one term.
     */
    public static void getTermScoreGraph(String studentId, String classId, String subjectId, String term, HttpResultObserver<List<ScoreChartBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).scoreGraph(studentId, classId, subjectId, term)
                .compose(TransformUtils.<List<ScoreChartBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls teacherClassList and returns TeachClassListBean; getTeacherClassList calls
     * getTeacherClass and returns TeacherClassBean.
     */
    public static void getClassListByTeacher(HttpResultObserver<List<TeachClassListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).teacherClassList()
                .compose(TransformUtils.<List<TeachClassListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Students of classId, delivered as a List<StudentList>.
     */
    public static void getClassStudent(String classId, HttpResultObserver<List<StudentList>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).classStudentList(classId)
                .compose(TransformUtils.<List<StudentList>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Six filters go to classSubjectScoreList, with term first and examName last.
     */
    public static void getClassStudentSubjectScoreList(String term, String type, String classId, String subjectId, String examType, String examName, HttpResultObserver<List<PanelListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).classSubjectScoreList(term, type, classId, subjectId, examType, examName)
                .compose(TransformUtils.<List<PanelListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls stageStudentList; stage is the last filter.
     */
    public static void getStudentScore(String term, String classId, String subjectId, String examType, String stage, HttpResultObserver<List<StudentListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).stageStudentList(term, classId, subjectId, examType, stage)
                .compose(TransformUtils.<List<StudentListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls subjectAnalyze with classId, subjectId, term and examType and delivers one
     * ScoreAnalyzeBean.
     */
    public static void getSubjectScore(String classId, String subjectId, String term, String examType, HttpResultObserver<ScoreAnalyzeBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).subjectAnalyze(classId, subjectId, term, examType)
                .compose(TransformUtils.<ScoreAnalyzeBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls classRanking; the last argument, teahcerType, is forwarded under that name unchanged.
     */
    public static void studentScoreRanking(String classId, String studentId, String term, String examType, String type, String teahcerType, HttpResultObserver<ScoreAllBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).classRanking(classId, studentId, term, examType, type, teahcerType)
                .compose(TransformUtils.<ScoreAllBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls sendSubjectList; type comes last here, while getExamTypeList takes type before
     * subjectId.
     */
    public static void getSubjectListByTermAndExamTypeOnClassId(String classId, String term, String examType, String type, HttpResultObserver<List<SubjectSendBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).sendSubjectList(classId, term, examType, type)
                .compose(TransformUtils.<List<SubjectSendBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Content of one evaluation by id.
     */
    public static void getEvaluateContent(String id, HttpResultObserver<LookConBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).evaluateContent(id)
                .compose(TransformUtils.<LookConBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Sends an evaluation built from term, studentId, examType, classId and content, in that
     * order.
     */
    public static void getEvaluateStudent(String term, String studentId, String examType, String classId, String content, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).evaluateStudent(term, studentId, examType, classId, content)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Changes one evaluation by id, calling evaluateScore rather than an endpoint named after this
     * method.
     */
    public static void getEvaluateStudentSignle(String id, String content, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).evaluateScore(id, content)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * The caller builds the RequestBody, including its content type; this method forwards it
     * unchanged to sendScore.
     */
    public static void sendScore(RequestBody body, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).sendScore(body)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Same body handling as sendScore, but calls sendScoreTiming.
     */
    public static void sendScoreForTime(RequestBody body, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiManagerService.class).sendScoreTiming(body)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Coupons (experience tickets) whose course name contains goodName, one page. */
    public static void getTicketSearch(String pageNo, String pageSize, String schoolId, String parentUserId, String studentId,
                                       String goodName, HttpResultObserver<CouponSearchBean> httpResultSubscriber) {
        // Uses ApiStoreService rather than ApiManagerService; paging comes first and goodName
        // last.
        ServiceFactory.getInstance().createService(ApiStoreService.class).TicketSearch(pageNo, pageSize, schoolId, parentUserId, studentId, goodName)
                .compose(TransformUtils.<CouponSearchBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** One coupon, with whether the current child has received it. */
    public static void getTicketInfo(String id, HttpResultObserver<CouponInfoBean> httpResultSubscriber) {
        // Goes to ApiStoreService.getTicketInfo with the single id.
        ServiceFactory.getInstance().createService(ApiStoreService.class).getTicketInfo(id)
                .compose(TransformUtils.<CouponInfoBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Receives a coupon for the child; the server makes an order of it. */
    public static void getTicket(String expTicketId, String parentUserId, String studentId, String schoolId,
                                 HttpResultObserver<String> httpResultSubscriber) {
        // expTicketId leads, then parentUserId, studentId and schoolId, in that order.
        ServiceFactory.getInstance().createService(ApiStoreService.class).getTicket(expTicketId, parentUserId, studentId, schoolId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** A shop's reviews, one page; isImg "1" keeps only those with pictures. */
    public static void getReviewList(String pageNo, String pageSize, String storeId, String isImg,
                                     HttpResultObserver<ShopComment> httpResultSubscriber) {
        // Paging strings first, then storeId and isImg.
        ServiceFactory.getInstance().createService(ApiStoreService.class).ReviewList(pageNo, pageSize, storeId, isImg)
                .compose(TransformUtils.<ShopComment>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Reviews a used order (coupon expTicketId of the child); fileName/pathName are comma-joined uploads. */
    public static void getPublishReview(String reviewContent, String score, String fileName, String pathName, String storeId,
                                        String goodId, String expTicketId, String reviewName, String loginName,
                                        String reviewAvatarImg, String studentId, HttpResultObserver<String> httpResultSubscriber) {
        // Eleven strings go to publishReview in parameter order; the method adds and changes
        // nothing.
        ServiceFactory.getInstance().createService(ApiStoreService.class).publishReview(reviewContent, score, fileName, pathName,
                storeId, goodId, expTicketId, reviewName, loginName, reviewAvatarImg, studentId)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Detail of one review by id as AppraiseDetailBean.
     */
    public static void getReview(String id, HttpResultObserver<AppraiseDetailBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiStoreService.class).getReview(id)
                .compose(TransformUtils.<AppraiseDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** All orders of the child. */
    public static void getAllOrder(String schoolId, String parentUserId, String studentId, String pageNo, String pageSize,
                                   HttpResultObserver<List<OrderAllBean>> httpResultSubscriber) {
        // Calls selectTicketByReview; schoolId leads and the paging strings come last.
        ServiceFactory.getInstance().createService(ApiStoreService.class).selectTicketByReview(schoolId, parentUserId, studentId, pageNo, pageSize)
                .compose(TransformUtils.<List<OrderAllBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Orders not used yet. */
    public static void getToBeUseOrder(String schoolId, String parentUserId, String studentId, String pageNo, String pageSize,
                                       HttpResultObserver<List<OrderToBeBean>> httpResultSubscriber) {
        // Calls selectTicketUnUsed with the same argument order as getAllOrder.
        ServiceFactory.getInstance().createService(ApiStoreService.class).selectTicketUnUsed(schoolId, parentUserId, studentId, pageNo, pageSize)
                .compose(TransformUtils.<List<OrderToBeBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Used orders that wait for a review. */
    public static void getFinishOrder(String schoolId, String parentUserId, String studentId, String pageNo, String pageSize,
                                      HttpResultObserver<List<OrderFinishBean>> httpResultSubscriber) {
        // Calls selectMyTicket, again with schoolId first and paging last.
        ServiceFactory.getInstance().createService(ApiStoreService.class).selectMyTicket(schoolId, parentUserId, studentId, pageNo, pageSize)
                .compose(TransformUtils.<List<OrderFinishBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * parentUserId comes first here, while the three order lists above start with schoolId;
     * ticketUseId is last.
     */
    public static void getOrderDetail(String parentUserId, String schoolId, String studentId, String ticketUseId,
                                      HttpResultObserver<OrderDetailBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiStoreService.class).ticketDetail(parentUserId, schoolId, studentId, ticketUseId)
                .compose(TransformUtils.<OrderDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Class e-board (ApiClassBrandService): saves the class info and rules of the class; "" = the teacher's own class. */
    public static void postClassInfo(String classId, String classLogo, String classAtmosphere, String classMotto,
                                     String classRegulations, String classIntroduce, HttpResultObserver<String> httpResultSubscriber) {
        // Goes to ApiClassBrandService; the six strings are passed in parameter order.
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).postClassInfo(classId, classLogo, classAtmosphere,
                classMotto, classRegulations, classIntroduce)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Class info for one classId as a single ClassDetailBean.
     */
    public static void getClassInfo(String classId, HttpResultObserver<ClassDetailBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getClassInfo(classId)
                .compose(TransformUtils.<ClassDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * num comes before page, the reverse of the pageNo then pageSize order used by
     * ApiManagerService calls.
     */
    public static void getClassInfoList(String num, String page, HttpResultObserver<List<ClassInfoListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getClassInfoList(num, page)
                .compose(TransformUtils.<List<ClassInfoListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Saves a photo album (photoId "" = a new one); imgUrls are comma-joined full addresses. */
    public static void PostPhoto(String photoId, String title, String type, String targetClassIds, String imgUrls,
                                 String imgDescribes, HttpResultObserver<PhotoDetailBean> httpResultSubscriber) {
        // Delivers the saved album as PhotoDetailBean, the same type GetPhotoDetail returns.
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).postPhoto(photoId, title, type, targetClassIds,
                imgUrls, imgDescribes)
                .compose(TransformUtils.<PhotoDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * num and page first, then type and classId.
     */
    public static void GetClassPhotoList(String num, String page, String type, String classId,
                                         HttpResultObserver<List<BrandPhotoListBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getPhotoList(num, page, type, classId)
                .compose(TransformUtils.<List<BrandPhotoListBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * One album by id.
     */
    public static void GetPhotoDetail(String id, HttpResultObserver<PhotoDetailBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getPhotoDetail(id)
                .compose(TransformUtils.<PhotoDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Deletes one album by id; the result is a plain String.
     */
    public static void delPhoto(String id, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).delPhoto(id)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Saves a class activity ("1") or honour ("2"); newsId "" = a new one. */
    public static void postnews(String newsId, String newsType, String newsTitle, String newsContent, String newsAbstract,
                                String newsPic, String newsAuthor, String newSource, String targetClassIds,
                                HttpResultObserver<String> httpResultSubscriber) {
        // Nine strings go to postnews in parameter order; targetClassIds is last.
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).postnews(newsId, newsType, newsTitle, newsContent,
                newsAbstract, newsPic, newsAuthor, newSource, targetClassIds)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Same argument order as GetClassPhotoList, num, page, type and classId, but for news.
     */
    public static void getnewslist(String num, String page, String type, String classId,
                                   HttpResultObserver<List<NewsDetailBean>> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getnewslist(num, page, type, classId)
                .compose(TransformUtils.<List<NewsDetailBean>>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls ApiClassBrandService.getNewsDetail; not the same endpoint as getNewDetail.
     */
    public static void getNewsDetail(String id, HttpResultObserver<NewsDetailBean> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getNewsDetail(id)
                .compose(TransformUtils.<NewsDetailBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /**
     * Calls delnews on ApiClassBrandService, unlike getDeleteNews on ApiManagerService.
     */
    public static void deleteNews(String id, HttpResultObserver<String> httpResultSubscriber) {
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).delnews(id)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Whether the e-board page pageId of the class is taken over (status "1") or not ("0"). */
    public static void getScreenState(String classId, String pageId, HttpResultObserver<OccupyStatusBean> httpResultSubscriber) {
        // Reads state for one class and page through getScreenState.
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).getScreenState(classId, pageId)
                .compose(TransformUtils.<OccupyStatusBean>main_io())
                .subscribe(httpResultSubscriber);
    }

    /** Sets that state from beginTime to endTime (seconds). */
    public static void postScreenState(String classId, String pageId, String status, String beginTime, String endTime,
                                       HttpResultObserver<String> httpResultSubscriber) {
        // status comes between pageId and the time range; all five values are forwarded unchanged.
        ServiceFactory.getInstance().createService(ApiClassBrandService.class).postScreenState(classId, pageId, status, beginTime, endTime)
                .compose(TransformUtils.<String>main_io())
                .subscribe(httpResultSubscriber);
    }}
