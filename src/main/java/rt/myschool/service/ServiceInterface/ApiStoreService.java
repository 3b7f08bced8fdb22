/*
 * Declares the store and activity service endpoints for Retrofit. They cover region addresses,
 * banner ads and ad clicks, institution lists and pages, vouchers, reviews, and voucher orders
 * that are listed, viewed and deleted. Every method is a form-encoded POST, so coordinates, page
 * numbers and ids all travel as string form fields, and null arguments are left out. Each call
 * returns an Observable of HttpResult that sends the request only when subscribed. None of the
 * paths starts with '/', so each one is appended to the base URL's own path instead of replacing
 * it.
 */
package rt.myschool.service.ServiceInterface;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rt.myschool.Constant;
import rt.myschool.bean.huodong.AddressBean;
import rt.myschool.bean.huodong.CouponInfoBean;
import rt.myschool.bean.huodong.CouponSearchBean;
import rt.myschool.bean.huodong.HuodongBean;
import rt.myschool.bean.huodong.JiGouBean;
import rt.myschool.bean.huodong.ShopAllBean;
import rt.myschool.bean.huodong.ShopComment;
import rt.myschool.bean.huodong.ShopCouponBean;
import rt.myschool.bean.wode.AppraiseDetailBean;
import rt.myschool.bean.wode.OrderAllBean;
import rt.myschool.bean.wode.OrderDetailBean;
import rt.myschool.service.HttpResult;
import rt.myschool.bean.wode.OrderFinishBean;
import rt.myschool.bean.wode.OrderToBeBean;

/**
 * The parameters parentUserId, studentId and schoolId recur across most calls to identify the user
 * context, and pageNo with pageSize drive paging. The three order queries share one signature
 * (schoolId, parentUserId, studentId, pageNo, pageSize) and differ only in path and element type.
 * ticketDetail, however, takes parentUserId before schoolId. Because every argument is a String,
 * swapping two of them still compiles, so check the order against each declaration. TicketList and
 * getTicket both end in getTicket but sit under different path prefixes.
 */
public interface ApiStoreService<T> {
    /**
     * Implicitly public, static and final. Retrofit requires a base URL ending in '/', and the
     * relative paths here extend it. With a base path of /shop/, for example, api/review/getReview
     * resolves to /shop/api/review/getReview.
     */
    String BASE_URL = Constant.Store_BASE_URL;

    //获取全部经纬度数据
    @FormUrlEncoded
    @POST("api/address/getAddress")
    Observable<HttpResult<List<AddressBean>>> Address(@Field("storeLng") String storeLng, @Field("storeLat") String storeLat,@Field("levelType") String levelType);

    //活动首页
    @FormUrlEncoded
    @POST("api/ParentAdLog/getBannerAdGood")
    Observable<HttpResult<HuodongBean>> HomeBanner(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("parentUserId") String parentUserId, @Field("schoolId") String schoolId, @Field("studentId") String studentId);


    //查询机构列表
    @FormUrlEncoded
    @POST("api/ParentSetTopLog/selectStoreList")
    Observable<HttpResult<JiGouBean>> selectStoreList(@Field("parentUserId") String parentUserId, @Field("studentId") String studentId, @Field("goodType") String goodType,
                                                          @Field("dis") String dis, @Field("countyId") String countyId, @Field("qtype") String qtype,
                                                          @Field("lat") String lat, @Field("lng") String lng, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                          @Field("storeName") String storeName);

    //点击广告
    @FormUrlEncoded
    @POST("api/ParentAdLog/addAnCount")
    Observable<HttpResult<String>> addAnCount(@Field("id") String id);

    //机构首页
    @FormUrlEncoded
    @POST("api/storeInfo/StoreInfo")
    Observable<HttpResult<ShopAllBean>> StoreInfo(@Field("storeId") String storeId, @Field("studentId") String studentId, @Field("parentUserId") String parentUserId, @Field("schoolId") String schoolId);

    // 查看所有代金券
    @FormUrlEncoded
    @POST("api/ExperienceTicketLog/getTicket")
    Observable<HttpResult<ShopCouponBean>> TicketList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                      @Field("schoolId") String schoolId, @Field("parentUserId") String parentUserId,
                                                      @Field("studentId") String studentId);

    // 查询所有代金券
    @FormUrlEncoded
    @POST("api/ExperienceTicketLog/selectTicket")
    Observable<HttpResult<CouponSearchBean>> TicketSearch(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                          @Field("schoolId") String schoolId, @Field("parentUserId") String parentUserId,
                                                          @Field("studentId") String studentId, @Field("goodName") String goodName);

    // 一个信息
    @FormUrlEncoded
    @POST("api/ticketInfo/getTicketInfo")
    Observable<HttpResult<CouponInfoBean>> getTicketInfo(@Field("id") String id);


    // 领取代金券
    @FormUrlEncoded
    @POST("api/ticketInfo/getTicket")
    Observable<HttpResult<String>> getTicket(@Field("expTicketId") String expTicketId, @Field("parentUserId") String parentUserId,
                                                                        @Field("studentId") String studentId, @Field("schoolId") String schoolId);

    // 查询评价列表
    @FormUrlEncoded
    @POST("api/review/getReviewList")
    Observable<HttpResult<ShopComment>> ReviewList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                   @Field("storeId") String storeId, @Field("isImg") String isImg);

    // 评价
    @FormUrlEncoded
    @POST("api/review/publishReview")
    Observable<HttpResult<String>> publishReview(@Field("reviewContent") String reviewContent, @Field("score") String score,
                                                 @Field("fileName") String fileName, @Field("pathName") String pathName,
                                                 @Field("storeId") String storeId, @Field("goodId") String goodId,
                                                 @Field("expTicketId") String expTicketId, @Field("reviewName") String reviewName,
                                                 @Field("loginName") String loginName, @Field("reviewAvatarImg") String reviewAvatarImg,
                                                 @Field("studentId") String studentId);

    // 评价 详情
    @FormUrlEncoded
    @POST("api/review/getReview")
    Observable<HttpResult<AppraiseDetailBean>> getReview(@Field("id") String id);

    // 查询全部 订单
    @FormUrlEncoded
    @POST("api/ticketInfo/selectTicketByReview")
    Observable<HttpResult<List<OrderAllBean>>> selectTicketByReview(@Field("schoolId") String schoolId, @Field("parentUserId") String parentUserId,
                                                       @Field("studentId") String studentId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    // 查询待使用 订单
    @FormUrlEncoded
    @POST("api/ticketInfo/selectTicketUnUsed")
    Observable<HttpResult<List<OrderToBeBean>>> selectTicketUnUsed(@Field("schoolId") String schoolId, @Field("parentUserId") String parentUserId,
                                                       @Field("studentId") String studentId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    // 查询已使用 订单
    @FormUrlEncoded
    @POST("api/ticketInfo/selectMyTicket")
    Observable<HttpResult<List<OrderFinishBean>>> selectMyTicket(@Field("schoolId") String schoolId, @Field("parentUserId") String parentUserId,
                                                       @Field("studentId") String studentId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    // 订单详情
    @FormUrlEncoded
    @POST("api/ticketInfo/selectTicketDetail")
    Observable<HttpResult<OrderDetailBean>> ticketDetail(@Field("parentUserId") String parentUserId,
                                                                   @Field("schoolId") String schoolId, @Field("studentId") String studentId,
                                                        @Field("ticketUseId") String ticketUseId);

    // 删除订单
    @FormUrlEncoded
    @POST("api/ticketInfo/deleteById")
    Observable<HttpResult<String>> deleteById(@Field("ticketUseId") String ticketUseId);}
