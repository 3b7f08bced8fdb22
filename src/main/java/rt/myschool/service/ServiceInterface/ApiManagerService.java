/*
 * Declares the app's school-server HTTP calls as a Retrofit interface. Each abstract method maps
 * to one POST path, and each returns an RxJava Observable of HttpResult wrapping that call's
 * payload type. Most methods send url-encoded form fields, upFile sends multipart parts, and
 * sendScore and sendScoreTiming send a prebuilt RequestBody. Several paths are bound twice with
 * different field sets and result types: api/login, studentsParent, modifyUserInfo,
 * modifyPassword, switchSchool, publishList, schoolNews/save and saveNotice. That lets callers
 * choose a lighter or fuller form of the same request. The interface holds no state, so calls can
 * be made in any order.
 */
package rt.myschool.service.ServiceInterface;

import com.ms.android.update.dto.GetVersionDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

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
import rt.myschool.service.HttpResult;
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
import okhttp3.RequestBody;
import retrofit2.http.Body;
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

public interface ApiManagerService<T> {

    String BASE_URL = "http://admin.school.example/";

    //登陆
    @FormUrlEncoded
    @POST("api/login")
    Observable<HttpResult<UserInfoBean>> userLogin(@Field("loginName") String name, @Field("password") String password, @Field("userType") String userType);

    //个人中心获取数据
    @FormUrlEncoded
    @POST("api/userCenter/userCenter")
    Observable<HttpResult<UserDataBean>> userinfo(@Field("userId") String userId);
    //个人中心修改用户信息
    @FormUrlEncoded
    @POST("api/user/modifyUserInfo")
    Observable<HttpResult<String>> changgeuserinfo(@Field("nickName") String nickName, @Field("avatarImg") String avatarImg, @Field("sex") String sex);

    //个人中心修改密码
    @FormUrlEncoded
    @POST("api/user/modifyPassword")
    Observable<HttpResult> changgePass(@Field("password") String password, @Field("newPassword") String newpassword);

    //修改手机号
    @FormUrlEncoded
    @POST("api/user/modifyMobile")
    Observable<HttpResult<String>> changePhone(@Field("newMobile") String newMobile, @Field("newMobileCode") String newMobileCode);

    //班级圈获取班级列表
    @POST("api/community/list")
    Observable<HttpResult<List<BanJiQuanBean>>> AddBanjiList();

    //班级圈获取动态列表
    @FormUrlEncoded
    @POST("api/communityPost/page")
    Observable<HttpResult<BanJiQuanHomeBean>> BanjiqList(@Field("communityId") String communityId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    //首页班级圈动态列表
    @FormUrlEncoded
    @POST("api/communityPost/myPostPage")
    Observable<HttpResult<DongTaiBean>> getDongTai(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,@Field("createUserId") String createUserId);


    //新闻列表
    @FormUrlEncoded
    @POST("api/schoolNews/page")
    Observable<HttpResult<AllListBean>> AllList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("newsStyleTypes") String newsStyleTypes, @Field("newsTypes") String newsTypes);

    //查看新闻详情
    @FormUrlEncoded
    @POST("api/schoolNews/info")
    Observable<HttpResult<NewsDteailBean>> newsDetail(@Field("id") String id);

    //发布新闻
    @FormUrlEncoded
    @POST("api/schoolNews/save")
    Observable<HttpResult<SendNewsBean>> SendNews(@Field("title") String title, @Field("content") String content, @Field("newsStyleType") String newsStyleType, @Field("titleImgUrl") String titleImgUrl);

    //加入班级
    @FormUrlEncoded
    @POST("api/community/addCommuinty")
    Observable<HttpResult<AddBanjiquanBean>> AddBanji(@Field("classId") String id);

    //班级圈首页：获取动态详情
    @FormUrlEncoded
    @POST("api/communityPost/info")
    Observable<HttpResult<BanJiQuanHomeBean.DataBean>> getCommunityDetail(@Field("communityPostId") String communityPostId);

    //班级圈首页：点赞
    @FormUrlEncoded
    @POST("api/markgood/save")
    Observable<HttpResult<String>> DianZan(@Field("infoId") String id, @Field("infoType") String infoType);
    //班级圈首页：取消点赞
    @FormUrlEncoded
    @POST("api/markgood/cancelMarkGood")
    Observable<HttpResult<String>> cancelDianZan(@Field("infoId") String id, @Field("infoType") String infoType);

    //班级圈首页：对动态或评论进行评论
    @FormUrlEncoded
    @POST("api/comment/save")
    Observable<HttpResult<BJQCommentBean>> banjiquanComment(@Field("infoId") String id, @Field("commentText") String commentText, @Field("infoType") String infoType, @Field("parentId") String parentId);
    //班级圈首页：发送班级动态
    @FormUrlEncoded
    @POST("api/communityPost/save")
    Observable<HttpResult<SendBJQbean>> sendBanjiQuan(@Field("communityId") String communityId, @Field("title") String title, @Field("content") String content, @Field("imgs") String imgs, @Field("imgsName") String imgsName, @Field("shareLink") String shareLink, @Field("linkTitle") String linkTitle, @Field("linkImg") String linkImg);
    //班级圈首页：查看亲子
    @FormUrlEncoded
    @POST("api/parent/kinshipIds")
    Observable<HttpResult<List<QInQiListBean>>> relativeList(@Field("studentId") String studentId);
    //班级圈首页：查看联系人
    @FormUrlEncoded
    @POST("api/community/contactList")
    Observable<HttpResult<List<ContactListBean>>> contactList(@Field("communityId") String communityId);
    //班级圈首页：设置亲子关系
    @FormUrlEncoded
    @POST("api/parent/save")
    Observable<HttpResult<ParentBean>> addParent(@Field("studentId") String studentId, @Field("parentName") String parentName, @Field("mobile") String mobile, @Field("sex") String sex, @Field("kinshipId") String kinshipId);
    //班级圈风采：发布班级风采
    @FormUrlEncoded
    @POST("api/community/uploadPhoto")
    Observable<HttpResult<String>> upClassPhoto(@Field("communityId") String communityId, @Field("imgs") String imgs, @Field("imgsName") String imgsName);
    //获取环信群组
    @FormUrlEncoded
    @POST("api/circle/circleList")
    Observable<HttpResult<List<CircleEntity>>> getGroupList(@Field("classId") String classId, @Field("studentId") String studentId);
    //班级圈风采：风采列表
    @FormUrlEncoded
    @POST("api/community/communityAttach")
    Observable<HttpResult<List<ClassPhotoBean>>> ClassPhotoList(@Field("communityId") String communityId);
    //班级圈：班级用户列表
    @FormUrlEncoded
    @POST("api/community/communityUserList")
    Observable<HttpResult<List<ClassParentBean>>> ShareClass(@Field("classId") String classId, @Field("studentId") String studentId);
    //班级圈：创建班级讨论组
    @FormUrlEncoded
    @POST("api/circle/createCircle")
    Observable<HttpResult<CircleEntity>> createCircle(@Field("classId") String classId, @Field("circleName") String circleName, @Field("userList") String userList);


    //群主添加新成员
    @FormUrlEncoded
    @POST("api/circle/addUsertoCircle")
    Observable<HttpResult<AddUserBean>> addUsertoCircle(@Field("classId") String classId, @Field("hxId") String hxId, @Field("userList") String userList);

    //家长切换孩子
    @FormUrlEncoded
    @POST("api/userCenter/studentsParent")
    Observable<HttpResult<String>> qiehuanChild(@Field("parentId") String parentId, @Field("studentId") String studentId);
    //家长切换孩子时获取孩子列表
    @FormUrlEncoded
    @POST("api/userCenter/students")
    Observable<HttpResult<List<ParentChildBean>>> ParentChild(@Field("userId") String parentId);
    //校园 未读数量查询
    @POST("api/schoolNews/noReadCount")
    Observable<HttpResult<MessageNoReadBean>> noReadCount();


    //校园 查看通知列表
    @FormUrlEncoded
    @POST("api/schoolNews/noticPage")
    Observable<HttpResult<AllListBean>> NoticeList(@Field("userId") String userId,@Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("newsStyleType") String newsStyleType, @Field("newsTypes") String newsTypes);
    //校园 通知已读未读
    @FormUrlEncoded
    @POST("api/schoolNews/notifyReadLog")
    Observable<HttpResult<ReadWorkBean>> noticeRead(@Field("id") String id);
    //校园 家校互动 cicle 通知列表
    @FormUrlEncoded
    @POST("api/circleNotifyLog/page")
    Observable<HttpResult<circleNotifyEntity>> circleNotify(@Field("communityId") String communityId, @Field("readStatus") String readStatus,@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
    //校园 家校互动 cicle 删除所有通知
    @POST("api/circleNotifyLog/deleteAll")
    Observable<HttpResult<String>> circleDeleteAll();
    //校园 家校互动 cicle 群成员列表
    @FormUrlEncoded
    @POST("api/circle/groupUserInfo")
    Observable<HttpResult<List<GroupPerpleBean>>> groupPeople(@Field("hxId") String id);
    //校园 修改群组名称
    @FormUrlEncoded
    @POST("api/circle/updateCircleName")
    Observable<HttpResult<String>> changeGroupName(@Field("hxId") String id, @Field("circleName") String circleName);

    //获取教师班级列表
    @POST("api/grade/classGradeTree")
    Observable<HttpResult<List<NoticeClassTreeBean>>> NoticeClassList();
    //获取教师列表
    @POST("api/department/departmentUsersTree")
    Observable<HttpResult<List<NoticeTeacherTreeBean>>> NoticeTeacherList();
    //发送通知
    @FormUrlEncoded
    @POST("api/schoolNews/saveNotice")
    Observable<HttpResult<SendTongZhiBean>> SendNotice(@Field("title") String title, @Field("content") String content, @Field("newsStyleType") String newsStyleType, @Field("classIds") String classIds, @Field("userIds") String userIds, @Field("attachPaths") String attachPaths, @Field("attachNames") String attachNames);

    //（我的评论）获取所有的评论
    @FormUrlEncoded
    @POST("api/schoolNews/commentPage")
    Observable<HttpResult<PingLunBean>> MyarticlesComment(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //（我的评论）获取教师的点赞
    @FormUrlEncoded
    @POST("api/schoolNews/markgoodPage")
    Observable<HttpResult<PingLunBean>> getTeacherSupport(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //（我的评论）清空点赞
    @POST("api/markgood/deleteMarkGood")
    Observable<HttpResult<String>> clearSupport();
    //（我的评论）清空评论
    @POST("api/comment/deleteComment")
    Observable<HttpResult<String>> clearDiscuss();
    //（我的发布）老师发布的信息列表
    @FormUrlEncoded
    @POST("api/userCenter/myRlease")
    Observable<HttpResult<MySendBean>> mysend(@Field("publishType") String publishType);
    //（我的发布）家长我的作业
    @FormUrlEncoded
    @POST("api/userPublish/publishList")
    Observable<HttpResult<XiaoYuanBean>> mysendManage(@Field("publishType") String publishType, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //（我的发布）教师我的作业
    @FormUrlEncoded
    @POST("api/userPublish/publishList")
    Observable<HttpResult<MyWorkBean>> mysendWorkManage(@Field("publishType") String publishType, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //（我的发布）删除作业
    @FormUrlEncoded
    @POST("api/userPublish/deleteHomework")
    Observable<HttpResult<String>> DeleteHomework(@Field("id") String id);
    //（我的发布）删除发布的校园新闻，通知
    @FormUrlEncoded
    @POST("api/userPublish/deleteSchoolNews")
    Observable<HttpResult<String>> DeleteNews(@Field("id") String id);


    //文件上传
    @Multipart
    @POST("api/storage/uploadFiles")
    Observable<HttpResult<List<UpdataFile>>> upFile(@Part List<MultipartBody.Part> files);

    //发送作业
    @FormUrlEncoded
    @POST("api/homework/save")
    Observable<HttpResult<SendWorkBean>> SendHomeWork(@Field("title") String title, @Field("subjectId") String subjectId, @Field("classIds") String classIds, @Field("gradeIds") String gradeIds, @Field("finishTime") String finishTime, @Field("content") String content, @Field("attachPaths") String attachPaths, @Field("attachNames") String attachNames);

    //获取作业阅读
    @FormUrlEncoded
    @POST("api/homework/homeworkReadLog")
    Observable<HttpResult<ReadWorkBean>> homeworkRead(@Field("id") String id);
    //查找科目
    @FormUrlEncoded
    @POST("api/userCenter/subjects")
    Observable<HttpResult<List<KemuBean>>> getKemu(@Field("userId") String userId);
    //获取教师所带班级
    @POST("api/homework/classTeacher")
    Observable<HttpResult<List<TeacherClassBean>>> getTeacherClass();
    //设置手机号，获取验证码
    @FormUrlEncoded
    @POST("api/sms/sendNoTokenSms")
    Observable<HttpResult<String>> jihuosms(@Field("mobile") String mobile,@Field("captchaCode") String captchaCode,@Field("smsType") String smsType,@Field("userType") String userType);
    //发送短信验证码
    @FormUrlEncoded
    @POST("api/sms/sendSms")
    Observable<HttpResult<String>> sendSms(@Field("mobile") String mobile, @Field("smsType") String smsType);
    //校验验证码
    @FormUrlEncoded
    @POST("api/user/checkMobilCode")
    Observable<HttpResult<String>> yzCode(@Field("mobileCode") String mobileCode,@Field("mobile") String mobile);
    //设置新密码
    @FormUrlEncoded
    @POST("api/user/modifyPassword")
    Observable<HttpResult<String>> setNewpass(@Field("loginName") String loginName,@Field("password") String password,@Field("newPassword") String newPassword);
    //忘记密码
    @FormUrlEncoded
    @POST("/api/user/forgetPwd")
    Observable<HttpResult<String>> forgetPass(@Field("mobile") String mobile, @Field("mobileCode") String mobileCode, @Field("plainPassword") String plainPassword, @Field("userType") String userType);
    //忘记密码：设置新密码
    @FormUrlEncoded
    @POST("api/user/modifyPasswordOnLogin")
    Observable<HttpResult<String>> forgetSetNewpass(@Field("mobileCode") String mobileCode, @Field("mobile") String mobile, @Field("newPassword") String newPassword);
    //激活
    @FormUrlEncoded
    @POST("/api/user/userActive")
    Observable<HttpResult<String>> jihuo(@Field("mobile") String mobile,@Field("mobileCode") String mobileCode,@Field("plainPassword") String plainPassword,@Field("userType") String userType);
    // 激活 -第一步
    @FormUrlEncoded
    @POST("/api/user/userActiveVerify")
    Observable<HttpResult<String>> jihuoFir(@Field("mobile") String mobile, @Field("mobileCode") String mobileCode);
    //欢迎页广告
    @FormUrlEncoded
    @POST("/api/ad/adList")
    Observable<HttpResult<List<WelAddBean>>> WelcomeAdd(@Field("appId") String appId);
    //版本更新
    @FormUrlEncoded
    @POST("api/version/upgrade")
    Observable<HttpResult<GetVersionDTO>> appUpdate(@Field("appId") String appId);

    //首页
    @POST("api/index/content")
    Observable<HttpResult<HomeBean>> homeData();
    //首页作业列表
    @FormUrlEncoded
    @POST("api/homework/homeworkList")
    Observable<HttpResult<XiaoYuan_WorkBean>> HomeworkList(@Field("studentId") String studentId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);


    //校园 审批
    //获取审批详情
    @FormUrlEncoded
    @POST("api/approval/approvalPage")
    Observable<HttpResult<shenpiDetaiBean>> shenpindetail(@Field("id") String id);
    //编辑审批
    @FormUrlEncoded
    @POST("api/approval/auditStatus")
    Observable<HttpResult<AgreeShenpiBean>> shenpi(@Field("id") String id, @Field("auditStatus") String auditStatus, @Field("remark") String remark);
    //获取审批抄送
    @FormUrlEncoded
    @POST("api/approval/copyList")
    Observable<HttpResult<ChaoSongBean>> copyList(@Field("userId") String id, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //获取审批列表
    @FormUrlEncoded
    @POST("api/approval/list")
    Observable<HttpResult<ShenPiBean>> approvalList(@Field("auditStatusType") String type, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //获取用户头像和姓名
    @FormUrlEncoded
    @POST("api/user/getImgUserName")
    Observable<HttpResult<NameAvatarEntity>> getImgUserName(@Field("loginName") String name);

    //获取关注列表
    @FormUrlEncoded
    @POST("api/communityUser/circlePage")
    Observable<HttpResult<MyAttentionBean>> attentionList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    //获取用户信息
    @FormUrlEncoded
    @POST("api/communityUser/userInfo")
    Observable<HttpResult<FriendInfoBean>> friendInfo(@Field("userId") String userId, @Field("loginName") String loginName);

    //删除动态
    @FormUrlEncoded
    @POST("api/communityPost/deletePost")
    Observable<HttpResult<String>> DeletePost(@Field("communityPostId") String communityPostId);

    //考勤 RFID考勤列表
    @FormUrlEncoded
    @POST("api/rfidMachine/rfidClockPage")
    Observable<HttpResult<AttendanceListBean>> attendanceList(@Field("studentId") String studentId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //考勤 月统计
    @FormUrlEncoded
    @POST("api/rfidMachine/monthRfidClock")
    Observable<HttpResult<List<AttendanceMonthBean>>> attendanceForMonth(@Field("studentId") String studentId, @Field("month") String month);
    //考勤 考勤详情
    @FormUrlEncoded
    @POST("api/rfidMachine/studentRfidClockInfo")
    Observable<HttpResult<List<AttendanceBean>>> attendanceDetail(@Field("studentId") String studentId, @Field("dateTime") String date);
    // scores: change one student's score in one subject (id of the score row)
    @FormUrlEncoded
    @POST("api/score/modifyScore")
    Observable<HttpResult<String>> modifyScore(@Field("id") String id, @Field("score") String score);

    //积分 签到（每天一次）并取积分统计
    @POST("api/bonusPoint/signIn")
    Observable<HttpResult<SignInPointsBean>> signInPoints();
    //积分 任务列表
    @POST("api/bonusPoint/taskList")
    Observable<HttpResult<List<TaskBean>>> taskList();
    //积分 获得记录
    @FormUrlEncoded
    @POST("api/bonusPoint/receivePage")
    Observable<HttpResult<IntegralRecordBean>> bonusPointReceive(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //积分 兑换记录
    @FormUrlEncoded
    @POST("api/bonusPoint/exchangePage")
    Observable<HttpResult<IntegralRecordBean>> bonusPointExchange(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //积分 签到记录
    @FormUrlEncoded
    @POST("api/bonusPoint/signInPage")
    Observable<HttpResult<IntegralRecordBean>> signInLog(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //积分 话费面额
    @POST("api/bonusPoint/feeTypeList")
    Observable<HttpResult<List<FeeTypeBean>>> feeTypeList();
    //积分 兑换话费
    @FormUrlEncoded
    @POST("api/bonusPoint/toTelephoneFee")
    Observable<HttpResult<String>> pointToTelephoneFee(@Field("dictCode") String dictCode, @Field("mobile") String mobile, @Field("password") String password);

    // account: login that also registers the device (id, model, OS version, app version)
    @FormUrlEncoded
    @POST("api/login")
    Observable<HttpResult<UserInfoBean>> userLoginDevice(@Field("loginName") String name, @Field("password") String password, @Field("userType") String userType,
                                                         @Field("deviceId") String deviceId, @Field("deviceModel") String deviceModel, @Field("osVersion") String osVersion, @Field("appVersion") String appVersion);
    // account: choose the current child and register the device
    @FormUrlEncoded
    @POST("api/userCenter/studentsParent")
    Observable<HttpResult<QieHuanBean>> qiehuanChildDevice(@Field("parentId") String parentId, @Field("studentId") String studentId,
                                                           @Field("deviceId") String deviceId, @Field("deviceModel") String deviceModel, @Field("osVersion") String osVersion, @Field("appVersion") String appVersion);
    // account: complete the profile (ID card number too)
    @FormUrlEncoded
    @POST("api/user/modifyUserInfo")
    Observable<HttpResult<ModifyInfoBean>> changgeuserinfoCard(@Field("nickName") String nickName, @Field("avatarImg") String avatarImg, @Field("sex") String sex, @Field("cardNo") String cardNo);
    // account: first password of a self-registered parent
    @FormUrlEncoded
    @POST("api/user/setUserPassword")
    Observable<HttpResult<String>> setUserPassword(@Field("userId") String userId, @Field("password") String password);
    // account: register a parent by the child's name and ID card
    @FormUrlEncoded
    @POST("api/user/registerParent")
    Observable<HttpResult<AddParentBean>> registerParent(@Field("studentName") String studentName, @Field("idCard") String idCard, @Field("parentName") String parentName,
                                                         @Field("kinshipId") String kinshipId, @Field("mobileCode") String mobileCode, @Field("mobile") String mobile);
    // account: schools of the user (teacher) or of the child (parent)
    @FormUrlEncoded
    @POST("api/userCenter/schoolList")
    Observable<HttpResult<List<SchoolBean>>> schoolList(@Field("userType") String userType, @Field("studentId") String studentId);
    // account: teacher switches school (new token)
    @FormUrlEncoded
    @POST("api/user/switchSchool")
    Observable<HttpResult<switchSchoolTBean>> switchSchoolT(@Field("schoolId") String schoolId, @Field("userType") String userType,
                                                            @Field("deviceId") String deviceId, @Field("deviceModel") String deviceModel, @Field("osVersion") String osVersion);
    // account: parent switches school (new token)
    @FormUrlEncoded
    @POST("api/user/switchSchool")
    Observable<HttpResult<switchSchoolBean>> switchSchool(@Field("schoolId") String schoolId, @Field("userType") String userType, @Field("studentId") String studentId, @Field("parentId") String parentId,
                                                          @Field("deviceId") String deviceId, @Field("deviceModel") String deviceModel, @Field("osVersion") String osVersion);
    // family: the child's photo and ID card
    @FormUrlEncoded
    @POST("api/student/updateStudent")
    Observable<HttpResult<UpDateStudentBean>> updateStudent(@Field("studentId") String studentId, @Field("studentImg") String studentImg, @Field("idCard") String idCard);
    // family: guardians of a child
    @FormUrlEncoded
    @POST("api/parent/list")
    Observable<HttpResult<List<ParentListBean>>> parentList(@Field("studentId") String studentId);
    // family: hand the primary guardian role to another guardian
    @FormUrlEncoded
    @POST("api/parent/changePrimary")
    Observable<HttpResult<String>> changePrimary(@Field("studentId") String studentId, @Field("parentId") String parentId);
    // family: remove a guardian
    @FormUrlEncoded
    @POST("api/parent/delete")
    Observable<HttpResult<String>> deleteParent(@Field("studentId") String studentId, @Field("parentId") String parentId);

    // publishing: news or school style with draft id, link, approvers, copy users and
    // editStatus ("2" publishes, any other value keeps it as a draft)
    @FormUrlEncoded
    @POST("api/schoolNews/save")
    Observable<HttpResult<SendNewsBean>> SendNews(@Field("id") String id, @Field("title") String title, @Field("content") String content, @Field("newsStyleType") String newsStyleType, @Field("titleImgUrl") String titleImgUrl, @Field("shareLink") String shareLink, @Field("approvalUserIds") String approvalUserIds, @Field("copyUserIds") String copyUserIds, @Field("editStatus") String editStatus);
    // notice with draft id, approvers, copy users, sign-back date and editStatus (as above)
    @FormUrlEncoded
    @POST("api/schoolNews/saveNotice")
    Observable<HttpResult<SendTongZhiBean>> SendNotice(@Field("id") String id, @Field("title") String title, @Field("content") String content, @Field("newsStyleType") String newsStyleType, @Field("classIds") String classIds, @Field("userIds") String userIds, @Field("attachPaths") String attachPaths, @Field("attachNames") String attachNames, @Field("approvalUserIds") String approvalUserIds, @Field("copyUserIds") String copyUserIds, @Field("signExp") String signExp, @Field("editStatus") String editStatus);
    // default approvers and copy users of a publication type
    @FormUrlEncoded
    @POST("api/approval/approvalCopyUser")
    Observable<HttpResult<ApprovalCopyBean>> approvalCopyUser(@Field("newsStyleType") String newsStyleType);
    // dictionary entries of a type (notice types)
    @FormUrlEncoded
    @POST("api/dict/list")
    Observable<HttpResult<List<NoticeTypeBean>>> dictList(@Field("dictType") String dictType);
    // my drafts: news ("2") or style ("1")
    @FormUrlEncoded
    @POST("api/userPublish/draftList")
    Observable<HttpResult<XiaoYuanBean>> draftNewsList(@Field("newsStyleType") String newsStyleType, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    // my notice drafts
    @FormUrlEncoded
    @POST("api/userPublish/draftNoticeList")
    Observable<HttpResult<XiaoYuanBean>> draftNoticeList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    // my homework drafts
    @FormUrlEncoded
    @POST("api/userPublish/draftHomeworkList")
    Observable<HttpResult<MyWorkBean>> draftHomeworkList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    // head teacher: all homework of a class
    @FormUrlEncoded
    @POST("api/homework/classHomeworkPage")
    Observable<HttpResult<allWorkBean>> classHomeworkPage(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("classId") String classId);
    // classes of which the caller is head teacher
    @POST("api/homework/headTeacherClass")
    Observable<HttpResult<List<HeadClassBean>>> headTeacherClass();
    // true while approvals wait for the caller
    @POST("api/approval/noReadApprover")
    Observable<HttpResult<Boolean>> noReadApprover();
    // parents of a class with their activation state
    @FormUrlEncoded
    @POST("api/userCenter/activateParentList")
    Observable<HttpResult<ActivateParentListBean>> activateParentList(@Field("classId") String classId);
    //群聊 移除群成员
    @FormUrlEncoded
    @POST("api/circle/delUserFromCircle")
    Observable<HttpResult<String>> delUserFromCircle(@Field("hxId") String hxId, @Field("userList") String userList);
    //考勤 班主任点名: roll calls of the teacher's classes (to confirm / scheduled)
    @POST("api/attendance/teacherCheckList")
    Observable<HttpResult<TeacherAttenClassBean>> teacherCheckList();
    //考勤 班级某天各时段统计
    @FormUrlEncoded
    @POST("api/attendance/classDayInfo")
    Observable<HttpResult<List<ClassDayBean>>> classDayInfo(@Field("classId") String classId, @Field("checkDate") String checkDate);
    //考勤 班级月历
    @FormUrlEncoded
    @POST("api/attendance/classMonthInfo")
    Observable<HttpResult<List<ClassMonthBean>>> classMonthInfo(@Field("classId") String classId, @Field("month") String month);
    //考勤 已确认的点名
    @FormUrlEncoded
    @POST("api/attendance/confirmedList")
    Observable<HttpResult<List<ConfirmedCheckBean>>> confirmedList(@Field("classId") String classId, @Field("checkDate") String checkDate);
    //考勤 待确认的学生
    @FormUrlEncoded
    @POST("api/attendance/unconfirmedList")
    Observable<HttpResult<List<NoCheckAttendanceListBean>>> unconfirmedList(@Field("classId") String classId, @Field("checkDate") String checkDate, @Field("attendanceTimeType") String attendanceTimeType);
    //考勤 批量修改状态
    @FormUrlEncoded
    @POST("api/attendance/updateBatch")
    Observable<HttpResult<String>> updateBatch(@Field("checkList") String checkList, @Field("checkStatus") String checkStatus, @Field("remark") String remark);
    //考勤 确认点名
    @FormUrlEncoded
    @POST("api/attendance/saveCheck")
    Observable<HttpResult<String>> saveCheck(@Field("classId") String classId, @Field("checkDate") String checkDate, @Field("attendanceTimeType") String attendanceTimeType);
    //考勤 学生某天
    @FormUrlEncoded
    @POST("api/attendance/studentDayInfo")
    Observable<HttpResult<StudentDayClockBean>> studentDayInfo(@Field("studentId") String studentId, @Field("checkDate") String checkDate);
    //考勤 学生月历
    @FormUrlEncoded
    @POST("api/attendance/studentMonthInfo")
    Observable<HttpResult<List<StudentMonthClockBean>>> studentMonthInfo(@Field("studentId") String studentId, @Field("month") String month);

    //成绩 学期列表
    @FormUrlEncoded
    @POST("api/score/termList")
    Observable<HttpResult<List<TearmBean>>> termList(@Field("classId") String classId, @Field("type") String type);
    //成绩 班级科目
    @FormUrlEncoded
    @POST("api/score/subjectList")
    Observable<HttpResult<List<ScoreSubjectBean>>> scoreSubjectList(@Field("classId") String classId);
    //成绩 一个学期的考试
    @FormUrlEncoded
    @POST("api/score/examTypeList")
    Observable<HttpResult<List<ExamTypeBean>>> examTypeList(@Field("classId") String classId, @Field("term") String term, @Field("type") String type, @Field("subjectId") String subjectId);
    //成绩 平时成绩（家长）
    @FormUrlEncoded
    @POST("api/score/commonScorePage")
    Observable<HttpResult<CommonScoreBean>> commonScorePage(@Field("studentId") String studentId, @Field("classId") String classId, @Field("gradeId") String gradeId, @Field("subjectId") String subjectId, @Field("term") String term, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
    //成绩 一次考试的成绩单（家长）
    @FormUrlEncoded
    @POST("api/score/termScoreDetail")
    Observable<HttpResult<TermScoreDetailBean>> termScoreDetail(@Field("studentId") String studentId, @Field("classId") String classId, @Field("term") String term, @Field("gradeId") String gradeId, @Field("examType") String examType);
    //成绩 成绩曲线
    @FormUrlEncoded
    @POST("api/score/scoreGraph")
    Observable<HttpResult<List<ScoreChartBean>>> scoreGraph(@Field("studentId") String studentId, @Field("classId") String classId, @Field("subjectId") String subjectId, @Field("term") String term);
    //成绩 老师任教的班级和科目
    @POST("api/score/teacherClassList")
    Observable<HttpResult<List<TeachClassListBean>>> teacherClassList();
    //成绩 班级学生
    @FormUrlEncoded
    @POST("api/score/classStudentList")
    Observable<HttpResult<List<StudentList>>> classStudentList(@Field("classId") String classId);
    //成绩 一个班一科一次考试的成绩表
    @FormUrlEncoded
    @POST("api/score/classSubjectScoreList")
    Observable<HttpResult<List<PanelListBean>>> classSubjectScoreList(@Field("term") String term, @Field("type") String type, @Field("classId") String classId, @Field("subjectId") String subjectId, @Field("examType") String examType, @Field("examName") String examName);
    //成绩 分数段的学生
    @FormUrlEncoded
    @POST("api/score/stageStudentList")
    Observable<HttpResult<List<StudentListBean>>> stageStudentList(@Field("term") String term, @Field("classId") String classId, @Field("subjectId") String subjectId, @Field("examType") String examType, @Field("stage") String stage);
    //成绩 成绩分析
    @FormUrlEncoded
    @POST("api/score/subjectAnalyze")
    Observable<HttpResult<ScoreAnalyzeBean>> subjectAnalyze(@Field("classId") String classId, @Field("subjectId") String subjectId, @Field("term") String term, @Field("examType") String examType);
    //成绩 全班总表
    @FormUrlEncoded
    @POST("api/score/classRanking")
    Observable<HttpResult<ScoreAllBean>> classRanking(@Field("classId") String classId, @Field("studentId") String studentId, @Field("term") String term, @Field("examType") String examType, @Field("type") String type, @Field("teahcerType") String teahcerType);
    //成绩 可发送的科目
    @FormUrlEncoded
    @POST("api/score/sendSubjectList")
    Observable<HttpResult<List<SubjectSendBean>>> sendSubjectList(@Field("classId") String classId, @Field("term") String term, @Field("examType") String examType, @Field("type") String type);
    //成绩 读一条成绩的评语
    @FormUrlEncoded
    @POST("api/score/evaluateContent")
    Observable<HttpResult<LookConBean>> evaluateContent(@Field("id") String id);
    //成绩 评价学生（班主任）
    @FormUrlEncoded
    @POST("api/score/evaluateStudent")
    Observable<HttpResult<String>> evaluateStudent(@Field("term") String term, @Field("studentId") String studentId, @Field("examType") String examType, @Field("classId") String classId, @Field("content") String content);
    //成绩 评价一条成绩
    @FormUrlEncoded
    @POST("api/score/evaluateScore")
    Observable<HttpResult<String>> evaluateScore(@Field("id") String id, @Field("content") String content);
    //成绩 发送给家长（JSON: SendScoreJson）
    @POST("api/score/sendScore")
    Observable<HttpResult<String>> sendScore(@Body RequestBody body);
    //成绩 定时发送给家长（JSON: SendScoreTimeJson）
    @POST("api/score/sendScoreTiming")
    Observable<HttpResult<String>> sendScoreTiming(@Body RequestBody body);}
