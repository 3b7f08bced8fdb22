/*
 * Declares the class-board backend's HTTP endpoints for Retrofit. They cover binding a user,
 * editing class info, listing, posting and deleting photos and news, and reading and setting a
 * screen state per class and page. Each method returns an RxJava Observable of HttpResult wrapping
 * the parsed body, and the request is sent only when that Observable is subscribed to. POST
 * methods send their arguments as a form-encoded body; GET methods send them as query parameters.
 */
package rt.myschool.service.ServiceInterface;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rt.myschool.Constant;
import rt.myschool.bean.banpai.BindBpBean;
import rt.myschool.bean.banpai.BrandClassListBean;
import rt.myschool.bean.banpai.BrandPhotoListBean;
import rt.myschool.bean.banpai.ClassDetailBean;
import rt.myschool.bean.banpai.ClassInfoListBean;
import rt.myschool.bean.banpai.NewsDetailBean;
import rt.myschool.bean.banpai.OccupyStatusBean;
import rt.myschool.bean.banpai.PhotoDetailBean;
import rt.myschool.service.HttpResult;

/**
 * 班牌的接口字段
 */
public interface ApiClassBrandService<T> {
    /**
     * Implicitly public, static and final. Every path below starts with '/', so Retrofit resolves
     * it against the host alone, and any path segment in this base URL is dropped rather than used
     * as a prefix.
     */
    String BASE_URL = Constant.BRAND_BASE_URL;

    /**
     * The token goes in the form field mstoken, and the reply body is parsed into BindBpBean.
     */
    @FormUrlEncoded
    @POST("/api/ms/bindMsUser")
    Observable<HttpResult<BindBpBean>> bindMsUser(@Field("mstoken") String mstoken);

    /**
     * The form keys are the capitalised names exactly as written, and Retrofit leaves out any
     * field whose argument is null.
     */
    @FormUrlEncoded
    @POST("/api/ms/postClassInfo")
    Observable<HttpResult<String>> postClassInfo(@Field("ClassId") String ClassId,
                                                 @Field("ClassLogo") String ClassLogo,
                                                 @Field("ClassAtmosphere") String ClassAtmosphere,
                                                 @Field("ClassMotto") String ClassMotto,
                                                 @Field("ClassRegulations") String ClassRegulations,
                                                 @Field("ClassIntroduce") String ClassIntroduce);

    /**
     * For example, getClassInfo("12") sends GET /api/ms/getClassInfo?id=12.
     */
    @GET("/api/ms/getClassInfo")
    Observable<HttpResult<ClassDetailBean>> getClassInfo(@Query("id") String id);

    /**
     * Page size and page number are passed as strings and become the num and page query
     * parameters.
     */
    @GET("/api/ms/getClassInfoList")
    Observable<HttpResult<List<ClassInfoListBean>>> getClassInfoList(@Query("num") String num,
                                                                     @Query("page") String page);

    /**
     * TargetClassIds, ImgUrls and ImgDescribes are each a single string, so the caller must join
     * several ids or images before the call.
     */
    @FormUrlEncoded
    @POST("/api/ms/postPhoto")
    Observable<HttpResult<PhotoDetailBean>> postPhoto(@Field("PhotoId") String PhotoId,
                                             @Field("Title") String Title,
                                             @Field("Type") String Type,
                                             @Field("TargetClassIds") String TargetClassIds,
                                             @Field("ImgUrls") String ImgUrls,
                                             @Field("ImgDescribes") String ImgDescribes);

    /**
     * Uses the same paging pair as getClassInfoList, plus type and classId filters; null arguments
     * are not added to the query.
     */
    @GET("/api/ms/getPhotoList")
    Observable<HttpResult<List<BrandPhotoListBean>>> getPhotoList(@Query("num") String num,
                                                                  @Query("page") String page,
                                                                  @Query("type") String type,
                                                                  @Query("classId") String classId);

    @GET("/api/ms/getPhotoDetail")
    Observable<HttpResult<PhotoDetailBean>> getPhotoDetail(@Query("id") String id);

    /**
     * Deletion is issued as a GET that carries only the id query parameter.
     */
    @GET("/api/ms/delPhoto")
    Observable<HttpResult<String>> delPhoto(@Query("id") String id);

    /**
     * The source key goes out exactly as NewSource, not NewsSource, so the spelling here decides
     * what the server receives.
     */
    @FormUrlEncoded
    @POST("/api/ms/postnews")
    Observable<HttpResult<String>> postnews(@Field("NewsId") String NewsId,
                                            @Field("NewsType") String NewsType,
                                            @Field("NewsTitle") String NewsTitle,
                                            @Field("NewsContent") String NewsContent,
                                            @Field("NewsAbstract") String NewsAbstract,
                                            @Field("NewsPic") String NewsPic,
                                            @Field("NewsAuthor") String NewsAuthor,
                                            @Field("NewSource") String NewSource,
                                            @Field("TargetClassIds") String TargetClassIds);

    /**
     * The list elements use the same NewsDetailBean type that getNewsDetail returns for a single
     * item.
     */
    @GET("/api/ms/getnewslist")
    Observable<HttpResult<List<NewsDetailBean>>> getnewslist(@Query("num") String num,
                                                             @Query("page") String page,
                                                             @Query("type") String type,
                                                             @Query("classId") String classId);

    @GET("/api/ms/getNewsDetail")
    Observable<HttpResult<NewsDetailBean>> getNewsDetail(@Query("id") String id);

    @GET("/api/ms/delnews")
    Observable<HttpResult<String>> delnews(@Query("id") String id);

    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("/api/ms/getclasslist")
    Observable<HttpResult<List<BrandClassListBean>>> getclasslist();

    /**
     * Both values are query parameters; the screen state is looked up per class and page pair.
     */
    @GET("/api/ms/getScreenState")
    Observable<HttpResult<OccupyStatusBean>> getScreenState(@Query("classId") String classId, @Query("pageId") String pageId);

    /**
     * beginTime and endTime are sent as plain strings, so their format is left to the caller and
     * the server.
     */
    @FormUrlEncoded
    @POST("/api/ms/postScreenState")
    Observable<HttpResult<String>> postScreenState(@Field("classId") String classId,
                                                   @Field("pageId") String pageId,
                                                   @Field("status") String status,
                                                   @Field("beginTime") String beginTime,
                                                   @Field("endTime") String endTime);}
