/*
 * Declares the Retrofit endpoints for the friend-circle feature: boards, home and index pages,
 * posts, comments, likes, follows, votes, topics, tasks and points, reports, user profile and
 * image upload. All methods except uploadImage are form-encoded POSTs that take one
 * MomentCommonRequest and send it as the single requestData field, so callers fill in only the
 * fields each endpoint reads. uploadImage instead posts a caller-built MultipartBody unchanged as
 * the request body, with no requestData wrapper and no form encoding. Every call returns a cold
 * Flowable of ResponseInfo, and results with no payload are typed as NullData.
 */
package com.welvarix.php.yahu.data.source.repository.moment

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentCommentListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentCommonRequest
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicStatusResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentFollowFansListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentGameListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentMyOperateResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentPermissionResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicDetailResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUpdateCountResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUploadImgResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MomentService {
    
    /**
     * 获取版块列表
     */
    @FormUrlEncoded
    @POST
    fun getBoardList(@Field("requestData") request:MomentCommonRequest, @Url url: String): Flowable<ResponseInfo<List<MomentBoardBean>>>
    
    /**
     * 图片上传
     */
    @POST("api/friend/upload/1.0/upload")
    fun uploadImage(@Body body: MultipartBody): Flowable<ResponseInfo<MomentUploadImgResponse>>
    
    /**
     * 获取首页
     */
    @FormUrlEncoded
    @POST("api/friend/indexSetting/1.0/pageList")
    fun getHomePage(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentHomeResponse>>
    
    /**
     * 获取我的点赞列表
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/findMyPraiseList")
    fun getMyPraiseList(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentMyOperateResponse>>
    
    /**
     * 获取动态列表
     */
    @FormUrlEncoded
    @POST("api/friend/circle/2.0/pageList")
    fun getDynamicPage(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentDynamicListResponse>>
    
    /**
     * 增加用户分享
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/saveShare")
    fun saveShare(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 查询游戏列表
     */
    @FormUrlEncoded
    @POST("api/friend/gameSetting/1.0/pageList")
    fun getGameList(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentGameListResponse>>
    
    /**
     * 获取用户任务
     */
    @FormUrlEncoded
    @POST("api/friend/task/1.0/queryTasks")
    fun getTasks(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<List<MomentTaskBean>>>
    
    /**
     * 完成任务增加积分
     */
    @FormUrlEncoded
    @POST("api/friend/task/1.0/addPoints")
    fun addPoints(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 更新用户
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/update")
    fun updateUser(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 投票
     */
    @FormUrlEncoded
    @POST("api/friend/circle/1.0/userVote")
    fun submitVote(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<List<VoteThemeBean>>>
    
    /**
     * 发布朋友圈
     */
    @FormUrlEncoded
    @POST("api/friend/circle/1.0/saveCircle")
    fun saveCircle(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 获取我的点赞数
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/getMyPraiseCount")
    fun getMyPraiseCount(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentUpdateCountResponse>>
    
    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/saveFollow")
    fun saveFollow(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 获取关注/粉丝列表
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/getList")
    fun getFollowFans(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentFollowFansListResponse>>
    
    /**
     * 朋友圈内容评论
     */
    @FormUrlEncoded
    @POST("api/friend/circleComments/1.0/saveComments")
    fun saveComment(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 等级信息
     */
    @FormUrlEncoded
    @POST("api/friend/levelSetting/1.0/getLevel")
    fun getLevelPermission(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentPermissionResponse>>
    
    /**
     * 获取话题条目
     */
    @FormUrlEncoded
    @POST("api/friend/topic/1.0/queryTitle")
    fun getTopicTitles(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<List<MomentTopicBean>>>
    
    /**
     * 查询圈子数量
     */
    @FormUrlEncoded
    @POST("api/friend/circle/1.0/getCountList")
    fun getCircleCounts(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentDynamicStatusResponse>>
    
    /**
     * 阅读计数
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/readCount")
    fun countRead(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("api/friend/report/1.0/saveReport")
    fun saveReport(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 获取首页配置
     */
    @FormUrlEncoded
    @POST("api/friend/indexSetting/1.0/pageList")
    fun getIndexPage(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentHomeResponse>>
    
    /**
     * 获取话题详情
     */
    @FormUrlEncoded
    @POST("api/friend/topic/1.0/queryDetails")
    fun getTopicDetail(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentTopicDetailResponse>>
    
    /**
     * 获取我的评论列表
     */
    @FormUrlEncoded
    @POST("api/friend/circleComments/1.0/findMyCommentsList")
    fun getMyComments(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentMyOperateResponse>>
    
    /**
     * 首页评论
     */
    @FormUrlEncoded
    @POST("api/friend/indexSetting/1.0/saveComments")
    fun saveIndexComment(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 查询用户信息
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/getUser")
    fun getUserInfo(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentUserInfoResponse>>
    
    /**
     * 获取评论列表
     */
    @FormUrlEncoded
    @POST("api/friend/circleComments/1.0/pageList")
    fun getCommentPage(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<MomentCommentListResponse>>
    
    /**
     * 点赞状态变更
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/saveChangePraise")
    fun changePraise(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("api/friend/circle/1.0/delete")
    fun deleteCircle(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
    
    /**
     * 新增用户
     */
    @FormUrlEncoded
    @POST("api/friend/user/1.0/inerst")
    fun insertUser(@Field("requestData") request: MomentCommonRequest): Flowable<ResponseInfo<NullData>>
}
