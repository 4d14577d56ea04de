/*
 * Declares the app's HTTP API as a Retrofit interface, from which Retrofit builds the
 * implementation at runtime. It covers login, chat, roles, member profile, coins, orders and
 * payment, feedback, messages and statistics. Every method is a suspend function, so it must be
 * called from a coroutine. Each call wraps its payload in BaseResponse of the expected type.
 * Requests carry arguments in one of three ways: form fields (@FormUrlEncoded with @Field), a
 * converter-serialized object (@Body), or URL query parameters (@Query). The interface itself
 * holds no state.
 */
package com.torvenix.retro.net

import com.pelvezo.base.bean.SimpleBean
import com.pelvezo.base.bean.UserInfo
import com.pelvezo.common.net.data.BaseResponse
import com.torvenix.retro.model.BaiduReportBean
import com.torvenix.retro.model.ChatMessage
import com.torvenix.retro.model.CreateOrderBean
import com.torvenix.retro.model.DiamondBean
import com.torvenix.retro.model.DiamondTotal
import com.torvenix.retro.model.EventBean
import com.torvenix.retro.model.FeedbackBean
import com.torvenix.retro.model.HomeTab
import com.torvenix.retro.model.MemberPackageAllBean
import com.torvenix.retro.model.MsgDetailBean
import com.torvenix.retro.model.MsgItemBean
import com.torvenix.retro.model.OrdersInfoBean
import com.torvenix.retro.model.OrdersPayBean
import com.torvenix.retro.model.RoleBgBean
import com.torvenix.retro.model.RoleConfig
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptModelBean
import com.torvenix.retro.model.ScriptModelQuestionBean
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.model.UserInfoUpdateBean
import com.torvenix.retro.model.VersionData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Form-encoded, so email and code travel as key-value pairs in the request body rather than in
     * the URL.
     */
    @FormUrlEncoded
    @POST("mail/login")
    suspend fun loginByMail(@Field("email")email:String,@Field("code") code:String): BaseResponse<UserInfo>

    @FormUrlEncoded
    @POST("mobileVerify/login")
    suspend fun loginByMobile(@Field("mobile")phone:String,@Field("code") code:String): BaseResponse<UserInfo>

    /**
     * All three fields are plain strings and all are required. Each becomes one form field in the
     * POST body.
     */
    @FormUrlEncoded
    @POST("ai/chatList")
    suspend fun getChatList(@Field("role_id")role_id:String,
                            @Field("type") type:String,
                            @Field("id")id:String): BaseResponse<List<ChatMessage>>


    @FormUrlEncoded
    @POST("ai/roleReset")
    suspend fun resetRole(@Field("role_id")role_id:String): BaseResponse<Any>


    @FormUrlEncoded
    @POST("member/getRoleSetting")
    suspend fun getRoleSetting(@Field("role_id")role_id:String): BaseResponse<ScriptUserInfoBean>

    @POST("member/setRole")
    suspend fun setRole(@Body bean:ScriptUserInfoBean): BaseResponse<ScriptUserInfoBean>

    /**
     * When page is null, Retrofit drops that query parameter entirely. For example, getRoles(null,
     * 20, "x") requests home/getRole?pageSize=20&category=x.
     */
    @GET("home/getRole")
    suspend fun getRoles(@Query("page") page:Int?, @Query("pageSize")pageSize: Int,@Query("category")type:String): BaseResponse<List<ScriptBean>>

    /**
     * Sends four form fields and expects a single ChatMessage back, not a list.
     */
    @FormUrlEncoded
    @POST("ai/chat")
    suspend fun chat(@Field("role_id")role_id:String,
                     @Field("msg")msg:String,
                     @Field("model_name")model_name:String,
                     @Field("go")go:String
    ): BaseResponse<ChatMessage>

    /**
     * Takes no parameters; the response carries the list of HomeTab entries.
     */
    @GET("home/indexCategory")
    suspend fun getIndexCategories(): BaseResponse<List<HomeTab>>


    @GET("ai/roleList")
    suspend fun getRoleList(): BaseResponse<List<MsgItemBean>>

    /**
     * Both this call and payThird post a SimpleBean as the body, but they decode different result
     * types.
     */
    @POST("order/create")
    suspend fun createOrder(@Body simpleBean: SimpleBean): BaseResponse<CreateOrderBean>

    @POST("third/pay")
    suspend fun payThird(@Body simpleBean: SimpleBean): BaseResponse<OrdersPayBean>

    @GET("version/index")
    suspend fun getVersion(): BaseResponse<VersionData>

    @GET("member/info")
    suspend fun getMemberInfo(): BaseResponse<UserInfo>

    @FormUrlEncoded
    @POST("member/setting")
    suspend fun setSettings(@Field("model")model: String): BaseResponse<UserInfo>

    /**
     * Here page is a String rather than an Int, so it is sent as given. For example, ("1", 20,
     * "a") produces ?page=1&pageSize=20&type=a.
     */
    @GET("member/getCoinList")
    suspend fun getCoinList(@Query("page")page: String, @Query("pageSize")pageSize: Int, @Query("type")type:String
    ):BaseResponse<List<DiamondBean>>

    @GET("member/getCoinTotal")
    suspend fun getCoinTotal():BaseResponse<DiamondTotal>


    /**
     * The payload type is Any?, so callers should not rely on any data in the response.
     */
    @POST("member/memberRoleSave")
    suspend fun saveMemberRole(@Body scriptSaveModel: ScriptSaveModel): BaseResponse<Any?>

    @POST("member/setInfo")
    suspend fun setInfo(@Body userInfoUpdateBean: UserInfoUpdateBean): BaseResponse<UserInfo>

    @GET("order/unPayTotal")
    suspend fun getUnpaidTotal():BaseResponse<OrdersInfoBean>

    @GET("order/unPayTotal2")
    suspend fun getUnpaidTotal2():BaseResponse<OrdersInfoBean>


    @GET("home/getQa")
    suspend fun getQa():BaseResponse<List<ScriptModelQuestionBean>>

    @GET("home/getModelList")
    suspend fun getModelList():BaseResponse<List<ScriptModelBean>>

    /**
     * Same null-page rule as getRoles: a null page leaves only pageSize in the query.
     */
    @GET("member/memberRoleList")
    suspend fun getMemberRoleList(@Query("page") page:Int?, @Query("pageSize")pageSize: Int): BaseResponse<List<ScriptSaveModel>>


    @FormUrlEncoded
    @POST("member/memberRoleDelete")
    suspend fun deleteMemberRole(@Field("id")id:String): BaseResponse<Any?>

    @GET("ai/getMemberRoleCount")
    suspend fun getMemberRoleCount():BaseResponse<SimpleBean>

    @GET("member/logout")
    suspend fun logout():BaseResponse<Any>

    @POST("member/bind")
    suspend fun bindMember(@Body simpleBean: SimpleBean): BaseResponse<Any?>

    @GET("member/cancel")
    suspend fun cancelMember(): BaseResponse<Any>

    /**
     * A POST with no parameters of any kind.
     */
    @POST("device/login")
    suspend fun loginDevice(): BaseResponse<UserInfo>

    @POST("baidu/record/appAppear")
    suspend fun reportAppAppear(@Body simpleBean: SimpleBean):BaseResponse<BaiduReportBean>

    @POST("baidu/record/query")
    suspend fun queryBaiduRecord(@Body simpleBean: SimpleBean):BaseResponse<BaiduReportBean>

    /**
     * Three required form fields go in the POST body.
     */
    @FormUrlEncoded
    @POST("feedback/accusation")
    suspend fun submitAccusation(
        @Field("type") type: String,
        @Field("content") content:String,
        @Field("mobile") mobile:String
    ): BaseResponse<Any>

    /**
     * The mobile number is sent in the URL query, so it appears in the request line, not the body.
     */
    @GET("member/isbind")
    suspend fun checkBind(@Query("mobile")mobile: String):BaseResponse<SimpleBean>

    @FormUrlEncoded
    @POST("member/emailBind")
    suspend fun bindEmail(@Field("email")email:String,@Field("code") code:String): BaseResponse<UserInfo>

    @POST("sendMailCode")
    suspend fun sendMailCode(@Body simpleBean: SimpleBean): BaseResponse<Any>

    /**
     * Declared as MutableList, so callers can modify the returned list in place.
     */
    @GET("ai/systemMsg")
    suspend fun getSystemMessages(): BaseResponse<MutableList<MsgDetailBean>>

    @GET("ai/systemMsgDetail")
    suspend fun getSystemMessageDetail(@Query("id")id:String): BaseResponse<MsgDetailBean>

    /**
     * The response payload is a plain String rather than a bean.
     */
    @FormUrlEncoded
    @POST("ai/getAiDesc")
    suspend fun getAiDesc(@Field("xxt_name") xxt_name:String, @Field("gender") gender:String):BaseResponse<String>


    /**
     * A single msg field goes in; a list of strings comes back.
     */
    @FormUrlEncoded
    @POST("ai/chatReply")
    suspend fun replyChat(@Field("msg")msg: String): BaseResponse<List<String>>

    @FormUrlEncoded
    @POST("domainReport")
    suspend fun reportDomain(@Field("domain")domain: String): BaseResponse<Any>


    /**
     * List elements are nullable, so each FeedbackBean must be null-checked before use.
     */
    @GET("feedback/list")
    suspend fun getFeedbackList(): BaseResponse<List<FeedbackBean?>>

    @POST("feedback/create")
    suspend fun createFeedback(@Body simpleBean:SimpleBean):BaseResponse<Any>


    @FormUrlEncoded
    @POST("home/getRoleDetail")
    suspend fun getRoleDetail(@Field("id")id:String):BaseResponse<ScriptBean>

    @GET("order/package")
    suspend fun getPackages():BaseResponse<MemberPackageAllBean>


    /**
     * Retrofit skips null form fields, so a null page sends only keyword and pageSize.
     */
    @FormUrlEncoded
    @POST("home/searchRole")
    suspend fun searchRole(@Field("keyword")keyword:String,@Field("page")page:Int?,@Field("pageSize")pageSize:Int):BaseResponse<List<ScriptBean>>

    @GET("statistics/activation")
    suspend fun reportActivation():BaseResponse<Any>

    @GET("statistics/summaryReport")
    suspend fun getSummaryReport():BaseResponse<Any>

    @POST("home/upEvent")
    suspend fun uploadEvent(@Body eventBean: EventBean):BaseResponse<Any>

    @GET("home/domain")
    suspend fun getDomains():BaseResponse<List<String>>

    @GET("member/popAd")
    suspend fun getPopAd():BaseResponse<SimpleBean>

    @POST("feedback/upload")
    suspend fun uploadFeedback(@Body simpleBean: SimpleBean):BaseResponse<List<String>>

    /**
     * rid is passed as a query parameter on a GET.
     */
    @GET("order/status")
    suspend fun getOrderStatus(@Query("rid")rid:String):BaseResponse<SimpleBean>

    @GET("ai/getRoleConfig")
    suspend fun getRoleConfig(): BaseResponse<RoleConfig>

    /**
     * Despite its name, this is a POST whose body is a serialized SimpleBean.
     */
    @POST("member/roleImage")
    suspend fun getRoleImage(@Body simpleBean: SimpleBean): BaseResponse<RoleBgBean>

}
