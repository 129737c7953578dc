/*
 * Turns the app's posting, commenting, liking, following, reporting, voting, topic, task and
 * profile actions into server requests. Each request is built as a MomentCommonRequest, sent
 * through a MomentService from getMockService (getLocalService only for image upload) and passed
 * through CommonResponseTransformer. Most requests carry momentUserId, which is kept in key-value
 * storage and written by getUserInfo when the looked-up login is the current one, so the ids that
 * other calls send depend on that lookup having stored one. Publishing, commenting and liking
 * first run fetchPermission, drop the action with a toast when the matching flag is off, and only
 * then send the write on the io scheduler. Several String properties keep request times in
 * key-value storage, which fetchDynamicStatus and fetchUpdateCount send with their requests.
 */
package com.welvarix.php.yahu.data.source.repository.moment

import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.remote.UserInfoRepository
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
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
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteTheme
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer
import com.welvarix.yahu.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * Holds no fields of its own. All state lives in key-value storage or GlobalCache, so every
 * instance reads and writes the same values, and the companion exposes one shared instance.
 */
class MomentRepository : BaseRepository(), MomentDataSource {

    /**
     * The lazy block runs once under a lock, so concurrent first callers still get the same
     * repository.
     */
    companion object {
        /**
         * JvmName makes Java callers see the getter as instance(). getInstance() is a second
         * Java-friendly way to reach that same object.
         */
        @get:JvmName("instance")
        val instance: MomentRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MomentRepository()
        }

        @JvmStatic
        fun getInstance(): MomentRepository = instance
    }

    // The time setters ignore the assigned value and store the current time instead.
    var dynamicTime: String?
        set(value) {
            // The stored value is 1500 ms ahead of now. For example, a set at 1,000,000 ms stores
            // "1001500". Unlike the other time getters, the getter below passes no "0" default.
            KeyValueUtils.getKeyValue().putString("requestDynamicTime", "${System.currentTimeMillis() + 1500}")
        }
        get() = KeyValueUtils.getKeyValue().getString("requestDynamicTime")

    /**
     * Read by fetchDynamicStatus when isDynamic is false. After the first set, the stored value is
     * the time of the most recent set, sent as a string.
     */
    var checkingCountTime: String?
        set(value) {
            KeyValueUtils.getKeyValue().putString("requestCheckingCountTime", "${System.currentTimeMillis()}")
        }
        get() = KeyValueUtils.getKeyValue().getString("requestCheckingCountTime", "0")

    /**
     * When isDynamic is true, userId is sent as null and the time is dynamicTime. Otherwise the
     * request uses momentUserId with checkingCountTime. The ids become paramStatusArr as a list, which
     * is empty when none are passed.
     */
    fun fetchDynamicStatus(isDynamic: Boolean, vararg id: Int): Flowable<MomentDynamicStatusResponse> {
        // Each call builds a fresh MomentService proxy and request. The time getters are read when
        // this method runs, so a setter called later does not change an already built request.
        return getMockService(MomentService::class.java)
                .getCircleCounts(MomentCommonRequest(userId = if (isDynamic) null else momentUserId, time = if (isDynamic) dynamicTime else checkingCountTime, paramStatusArr = id.toList())).compose(CommonResponseTransformer())
    }

    /**
     * Read only by fetchUpdateCount as commentsTime. It falls back to "0" until the first set.
     */
    var commentListTime: String?
        set(value) {
            KeyValueUtils.getKeyValue().putString("requestCommentListTime", "${System.currentTimeMillis()}")
        }
        get() = KeyValueUtils.getKeyValue().getString("requestCommentListTime", "0")

    /**
     * otherUserId is left null when the requested user is the current one. This sends an own-list
     * request instead of a lookup of another user.
     */
    override fun getFollowFansList(otherUserId: String, type: Int, pageNum: Int, pageSize: Int): Flowable<MomentFollowFansListResponse> {
        // pageNum, pageSize and type go out as decimal strings. For example, page 2 of 20 sends
        // "2" and "20".
        return getMockService(MomentService::class.java)
                .getFollowFans(MomentCommonRequest(userId = momentUserId, pageNum = "$pageNum", pageSize = "$pageSize", type = "$type", otherUserId = if (otherUserId == momentUserId) null else otherUserId)).compose(CommonResponseTransformer())
    }

    /**
     * topicId is also sent as a string, so an Int 15 becomes "15".
     */
    override fun getTopicDetail(topicId: Int, pageNum: Int, pageSize: Int): Flowable<MomentTopicDetailResponse> {
        return getMockService(MomentService::class.java)
                .getTopicDetail(MomentCommonRequest(userId = momentUserId, pageNum = "$pageNum", pageSize = "$pageSize", topicId = "$topicId")).compose(CommonResponseTransformer())
    }

    /**
     * Reuses the saveShare endpoint. The caller's type is passed through unchanged as a string.
     */
    override fun updateCircleStatus(circleId: String, type: Int): Flowable<NullData> {
        return getMockService(MomentService::class.java)
                .saveShare(MomentCommonRequest(userId = momentUserId, circleId = circleId, type = "$type")).compose(CommonResponseTransformer())
    }

    /**
     * The login name is read once, at call time, and used for both requests.
     */
    override fun updatePortrait(portraitUrl: String): Flowable<NullData> {
        val account = AccountRepository.obtain().getLoginName()
        // The first lookup goes to the raw service call without the transformer, and its result is
        // not read. It only makes the update wait until the lookup emits, once per emitted item.
        return getMockService(MomentService::class.java).getUserInfo(MomentCommonRequest(account = account)).flatMap {
            // The current momentUserId is sent as circleId here. The local head icon value is not
            // touched.
            getMockService(MomentService::class.java)
                    .updateUser(MomentCommonRequest(circleId = momentUserId, account = account, headUrl = portraitUrl)).compose(CommonResponseTransformer())
        }
    }

    /**
     * Same endpoint as getBoardPage, but it also sends the current momentUserId.
     */
    fun fetchBoardList(boardId: Int, pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse> {
        return getMockService(MomentService::class.java)
                .getIndexPage(MomentCommonRequest(pageNum = "$pageNum", pageSize = "$pageSize", boardId = boardId, userId = momentUserId)).compose(CommonResponseTransformer())
    }

    /**
     * Sends no userId, unlike fetchBoardList, although both call getIndexPage.
     */
    override fun getBoardPage(boardId: Int, pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse> {
        return getMockService(MomentService::class.java)
                .getIndexPage(MomentCommonRequest(boardId = boardId, pageNum = "$pageNum", pageSize = "$pageSize")).compose(CommonResponseTransformer())
    }

    /**
     * Uses getHomePage rather than getIndexPage, with only the board and paging fields set.
     */
    override fun getBoardHome(boardId: Int, pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse> {
        return getMockService(MomentService::class.java)
                .getHomePage(MomentCommonRequest(boardId = boardId, pageNum = "$pageNum", pageSize = "$pageSize")).compose(CommonResponseTransformer())
    }

    /**
     * The requested user's id is sent as circleId, and the viewer's own id as userId. Unlike
     * getUserInfo, this never changes momentUserId.
     */
    fun fetchUserInfo(userId: String): Flowable<MomentUserInfoResponse> {
        return getMockService(MomentService::class.java).getUserInfo(MomentCommonRequest(circleId = userId, userId = momentUserId)).compose(CommonResponseTransformer())
    }

    /**
     * The lookup result is not used. changeNickname runs once for each emitted lookup, so a failed
     * lookup stops the rename.
     */
    override fun updateNickname(nickname: String): Flowable<NullData> {
        val account = AccountRepository.obtain().getLoginName()
        return getMockService(MomentService::class.java).getUserInfo(MomentCommonRequest(account = account)).flatMap {
            changeNickname(nickname)
        }
    }

    /**
     * Order matters. The account-side update runs first, and the moment-side update is sent only
     * after it emits. The local nickname and GlobalCache alias change only after both succeed, so
     * a failure leaves local values as they were.
     */
    fun changeNickname(nickname: String?): Flowable<NullData> {
        val account = AccountRepository.obtain().getLoginName()
        // Every field except nickname is sent as an empty string.
        return AccountRepository.obtain().updateUserInfo("", "", "", "", nickname, "").flatMap {
            getMockService(MomentService::class.java)
                    .updateUser(MomentCommonRequest(circleId = momentUserId, account = account, nickName = nickname)).compose(CommonResponseTransformer())
                    .doOnNext {
                        // These runs on every success, so the stored nickname and the cached
                        // aliasName stay equal to the value just sent.
                        AccountRepository.obtain().saveNickname(nickname)
                        GlobalCache.instance.userInfo?.aliasName = nickname
                    }
        }
    }

    /**
     * Unlike changeNickname, this uses the login name given by the caller rather than the current
     * login, and it calls only the moment user update.
     */
    fun updateMomentNickname(loginName: String, nickName: String?): Flowable<NullData> {
        // No userId or circleId is sent, only the given login name.
        return getMockService(MomentService::class.java)
                .updateUser(MomentCommonRequest(account = loginName, nickName = nickName)).compose(CommonResponseTransformer())
                .doOnNext {
                    // This updates the local nickname even when loginName is not the current
                    // login.
                    AccountRepository.obtain().saveNickname(nickName)
                    GlobalCache.instance.userInfo?.aliasName = nickName
                }
    }

    /**
     * userId is null on purpose here, and type "2" selects the paged list form of getHomePage.
     */
    override fun getHomeList(pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse> {
        return getMockService(MomentService::class.java)
                .getHomePage(MomentCommonRequest(userId = null, pageNum = "$pageNum", pageSize = "$pageSize", type = "2")).compose(CommonResponseTransformer())
    }

    /**
     * Type "1" with a post id, while getHomeInfo sends the same request with type "2".
     */
    override fun getHomeDetail(id: String): Flowable<MomentHomeResponse> {
        return getMockService(MomentService::class.java)
                .getHomePage(MomentCommonRequest(circleId = id, type = "1")).compose(CommonResponseTransformer())
    }

    /**
     * The request matches getHomeDetail except for type "2". Neither of them sends a userId.
     */
    override fun getHomeInfo(id: String): Flowable<MomentHomeResponse> {
        return getMockService(MomentService::class.java)
                .getHomePage(MomentCommonRequest(circleId = id, type = "2")).compose(CommonResponseTransformer())
    }

    /**
     * Sent as mentionMeTime by fetchUpdateCount, and "0" until first set.
     */
    var mentionMeListTime: String?
        set(value) {
            KeyValueUtils.getKeyValue().putString("requestMentionMeListTime", "${System.currentTimeMillis()}")
        }
        get() = KeyValueUtils.getKeyValue().getString("requestMentionMeListTime", "0")

    /**
     * Sent as praiseTime by fetchUpdateCount. This praiseTime is a field name reused with a
     * different meaning from the like calls.
     */
    var praiseListTime: String?
        set(value) {
            KeyValueUtils.getKeyValue().putString("requestPraiseListTime", "${System.currentTimeMillis()}")
        }
        get() = KeyValueUtils.getKeyValue().getString("requestPraiseListTime", "0")

    /**
     * Gated like the other comment calls. When isCommentOpenBool is false, the toast shows, the
     * filter drops the item, and the returned Flowable completes without emitting, so callers must
     * not wait for a value.
     */
    fun createComment(circleId: String, content: String, beUserId: String?): Flowable<NullData> {
        // The filter moves to the main thread because it may show a toast. The
        // observeOn(Schedulers.io()) that follows sends the network write back off the main
        // thread.
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isCommentOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_comment)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    // Uses saveComment, while addComment and addReply use saveIndexComment with a
                    // type.
                    getMockService(MomentService::class.java)
                            .saveComment(MomentCommonRequest(userId = momentUserId, circleId = circleId, content = content, beUserId = beUserId)).compose(CommonResponseTransformer())
                }
    }

    /**
     * Posts and likes share getMyComments and differ only in type, "1" here and "2" in
     * fetchMyLikes.
     */
    fun fetchMyPosts(pageNum: Int, pageSize: Int): Flowable<MomentMyOperateResponse> {
        return getMockService(MomentService::class.java)
                .getMyComments(MomentCommonRequest(userId = momentUserId, pageNum = "$pageNum", pageSize = "$pageSize", type = "1")).compose(CommonResponseTransformer())
    }

    /**
     * Despite the name, this is routed to getMyPraiseList and sends no type.
     */
    fun fetchMyComments(pageNum: Int, pageSize: Int): Flowable<MomentMyOperateResponse> {
        return getMockService(MomentService::class.java)
                .getMyPraiseList(MomentCommonRequest(userId = momentUserId, pageNum = "$pageNum", pageSize = "$pageSize")).compose(CommonResponseTransformer())
    }

    /**
     * Same endpoint as fetchMyPosts, with type "2".
     */
    fun fetchMyLikes(pageNum: Int, pageSize: Int): Flowable<MomentMyOperateResponse> {
        return getMockService(MomentService::class.java)
                .getMyComments(MomentCommonRequest(userId = momentUserId, pageNum = "$pageNum", pageSize = "$pageSize", type = "2")).compose(CommonResponseTransformer())
    }

    /**
     * Only these two keys are removed. The stored request times and the per-user rule flag stay.
     * After this, momentUserId reads whatever the storage returns for a missing key until
     * getUserInfo stores a new one.
     */
    fun clearUserCache() {
        KeyValueUtils.getKeyValue().remove("momentUserId")
        KeyValueUtils.getKeyValue().remove("local_head_icon_url")
    }

    /**
     * Type "4" with only a circleId. No paging fields are sent.
     */
    fun fetchCircleDynamic(circleId: String): Flowable<MomentDynamicListResponse> {
        return getMockService(MomentService::class.java)
                .getDynamicPage(MomentCommonRequest(circleId = circleId, type = "4")).compose(CommonResponseTransformer())
    }

    /**
     * account is read at call time, and the comparison happens inside doOnNext when the response
     * arrives.
     */
    override fun getUserInfo(loginName: String): Flowable<MomentUserInfoResponse> {
        val account = AccountRepository.obtain().getLoginName()
        return getMockService(MomentService::class.java)
                .getUserInfo(MomentCommonRequest(account = loginName, userId = momentUserId))
                .compose(CommonResponseTransformer()).doOnNext { userInfo ->
                    if (loginName == account) {
                        // Only a lookup of the current login sets momentUserId. Because the setter
                        // ignores null, a response whose id is null leaves the earlier id in
                        // place.
                        momentUserId = userInfo.id
                    }
                }
    }

    /**
     * userId is passed through as given, so a null userId sends no user filter.
     */
    override fun getDynamicList(userId: String?, type: Int, pageNum: Int, pageSize: Int): Flowable<MomentDynamicListResponse> {
        return getMockService(MomentService::class.java)
                .getDynamicPage(MomentCommonRequest(userId = userId, type = "$type", pageNum = "$pageNum", pageSize = "$pageSize")).compose(CommonResponseTransformer())
    }

    /**
     * This is the same request as getDynamicList plus brightQuery "Y".
     */
    fun fetchDynamicList(userId: String?, type: Int, pageNum: Int, pageSize: Int): Flowable<MomentDynamicListResponse> {
        return getMockService(MomentService::class.java)
                .getDynamicPage(MomentCommonRequest(userId = userId, type = "$type", brightQuery = "Y", pageNum = "$pageNum", pageSize = "$pageSize")).compose(CommonResponseTransformer())
    }

    /**
     * When isPublishOpenBool is false, the toast is shown and the chain completes with no request
     * and no value.
     */
    override fun publishCircle(content: String, imgUrl: String?, videoUrl: String?, videoImg: String?, topicId: String?, vote: VoteTheme?): Flowable<NullData> {
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isPublishOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_publish)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    // The optional media, topic and vote fields are forwarded as given, including
                    // nulls.
                    getMockService(MomentService::class.java).saveCircle(MomentCommonRequest(
                            userId = momentUserId,
                            content = content,
                            imgUrl = imgUrl,
                            videoUrl = videoUrl,
                            videoImg = videoImg,
                            topicId = topicId,
                            voteTheme = vote
                    )).compose(CommonResponseTransformer())
                }
    }

    /**
     * Type "1" follows and "2" unfollows, both through the single saveFollow endpoint.
     */
    override fun followUser(beUserId: String, isFollow: Boolean): Flowable<NullData> {
        return getMockService(MomentService::class.java).saveFollow(MomentCommonRequest(userId = momentUserId, type = if (isFollow) "1" else "2", beUserId = beUserId)).compose(CommonResponseTransformer())
    }

    /**
     * This sends praiseTime "4", while setCircleLike sends praiseTime "3". likeCircle and
     * likeComment instead set praiseType to "1" and "2". praiseTime and praiseType are separate
     * fields.
     */
    override fun toggleCircleLike(circleId: String, isLike: Boolean): Flowable<NullData> {
        // Before the like is sent, permission is checked with isLikeOpenBool. The same gate
        // appears in likeCircle, likeComment and setCircleLike.
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val open = response.isLikeOpenBool
                    if (!open) ToastUtils.showShort(R.string.moment_no_permission_like)
                    open
                }.observeOn(Schedulers.io())
                .flatMap {
                    getMockService(MomentService::class.java)
                            .changePraise(MomentCommonRequest(
                                    userId = momentUserId,
                                    circleId = circleId,
                                    type = if (isLike) "1" else "2",
                                    praiseTime = "4"
                            )).compose(CommonResponseTransformer())
                }
    }

    /**
     * The selected item ids are sent as a list, and the reply is a list of VoteThemeBean.
     */
    override fun submitVote(items: ArrayList<String>): Flowable<List<VoteThemeBean>> {
        return getMockService(MomentService::class.java)
                .submitVote(MomentCommonRequest(userId = momentUserId, itemIds = items)).compose(CommonResponseTransformer())
    }

    /**
     * Type "1" reports a post and "2" reports something else under the same id field. reportUser
     * uses type "3" on the same endpoint.
     */
    override fun reportDynamic(id: String, reportReason: String?, isDynamic: Boolean): Flowable<NullData> {
        return getMockService(MomentService::class.java)
                .saveReport(MomentCommonRequest(userId = momentUserId, type = if (isDynamic) "1" else "2", reportReason = reportReason, circleId = id)).compose(CommonResponseTransformer())
    }

    /**
     * circleId may be null here, for example when reporting a user outside any post.
     */
    override fun reportUser(circleId: String?, reportReason: String?, msgContent: String, beUserId: String): Flowable<NullData> {
        return getMockService(MomentService::class.java)
                .saveReport(MomentCommonRequest(
                        circleId = circleId,
                        userId = momentUserId,
                        content = msgContent,
                        type = "3",
                        beUserId = beUserId,
                        reportReason = reportReason
                )).compose(CommonResponseTransformer())
    }

    /**
     * type selects like "1" or unlike "2", while praiseType "1" marks the target as a post.
     */
    override fun likeCircle(circleId: String, isLike: Boolean): Flowable<NullData> {
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isLikeOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_like)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    getMockService(MomentService::class.java)
                            .changePraise(MomentCommonRequest(
                                    userId = momentUserId,
                                    circleId = circleId,
                                    type = if (isLike) "1" else "2",
                                    praiseType = "1"
                            )).compose(CommonResponseTransformer())
                }
    }

    /**
     * The comment id travels in the circleId field, and praiseType "2" tells the request it names
     * a comment.
     */
    override fun likeComment(commentId: String, isLike: Boolean): Flowable<NullData> {
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isLikeOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_like)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    getMockService(MomentService::class.java)
                            .changePraise(MomentCommonRequest(
                                    userId = momentUserId,
                                    circleId = commentId,
                                    type = if (isLike) "1" else "2",
                                    praiseType = "2"
                            )).compose(CommonResponseTransformer())
                }
    }

    /**
     * Sends the current user id with the post id, and the reply carries no data.
     */
    override fun deleteCircle(circleId: String): Flowable<NullData> {
        return getMockService(MomentService::class.java)
                .deleteCircle(MomentCommonRequest(userId = momentUserId, circleId = circleId)).compose(CommonResponseTransformer())
    }

    /**
     * The only call here built with getLocalService. The multipart body is forwarded untouched.
     */
    override fun uploadImage(body: MultipartBody): Flowable<MomentUploadImgResponse> {
        return getLocalService(MomentService::class.java).uploadImage(body).compose(CommonResponseTransformer())
    }

    /**
     * The task id goes out as circleId, and userTaskId may be null.
     */
    override fun completeTask(id: String, userTaskId: String?): Flowable<NullData> {
        return getMockService(MomentService::class.java)
                .addPoints(MomentCommonRequest(userId = momentUserId, circleId = id, userTaskId = userTaskId))
                .compose(CommonResponseTransformer())
    }

    /**
     * Paged comments for one post. The current momentUserId is sent with the request.
     */
    override fun getCommentList(circleId: String, pageNum: Int, pageSize: Int): Flowable<MomentCommentListResponse> {
        return getMockService(MomentService::class.java)
                .getCommentPage(MomentCommonRequest(userId = momentUserId, circleId = circleId, pageNum = "$pageNum", pageSize = "$pageSize"))
                .compose(CommonResponseTransformer())
    }

    /**
     * Each emitted list replaces GlobalCache.momentTasks, so the cache holds the most recent
     * successful response.
     */
    override fun getTasks(): Flowable<List<MomentTaskBean>> {
        return getMockService(MomentService::class.java)
                .getTasks(MomentCommonRequest(userId = momentUserId))
                .compose(CommonResponseTransformer()).doOnNext { topicList ->
                    GlobalCache.instance.momentTasks = topicList
                }
    }

    /**
     * Type "3" on saveIndexComment. addReply differs only by type "2".
     */
    override fun addComment(circleId: String, content: String, atUserId: String?): Flowable<NullData> {
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isCommentOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_comment)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    getMockService(MomentService::class.java)
                            .saveIndexComment(MomentCommonRequest(
                                    type = "3",
                                    circleId = circleId,
                                    content = content,
                                    beUserId = atUserId,
                                    userId = momentUserId
                            ))
                            .compose(CommonResponseTransformer())
                }
    }

    /**
     * This is the same like call as toggleCircleLike, except that praiseTime is "3".
     */
    override fun setCircleLike(circleId: String, isLike: Boolean): Flowable<NullData> {
        // setCircleLike and toggleCircleLike both gate on isLikeOpenBool before sending.
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isLikeOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_like)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    getMockService(MomentService::class.java)
                            .changePraise(MomentCommonRequest(
                                    userId = momentUserId,
                                    circleId = circleId,
                                    type = if (isLike) "1" else "2",
                                    praiseTime = "3"
                            ))
                            .compose(CommonResponseTransformer())
                }
    }

    /**
     * Gated on isCommentOpenBool like addComment. atUserId is sent as beUserId.
     */
    override fun addReply(circleId: String, content: String, atUserId: String?): Flowable<NullData> {
        return fetchPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { response ->
                    val openPublish = response.isCommentOpenBool
                    if (!openPublish) ToastUtils.showShort(R.string.moment_no_permission_comment)
                    openPublish
                }.observeOn(Schedulers.io())
                .flatMap {
                    getMockService(MomentService::class.java)
                            .saveIndexComment(MomentCommonRequest(
                                    type = "2",
                                    circleId = circleId,
                                    content = content,
                                    beUserId = atUserId,
                                    userId = momentUserId
                            ))
                            .compose(CommonResponseTransformer())
                }
    }


    /**
     * Sends only the current user id and returns the topic list as given.
     */
    override fun getTopicList(): Flowable<List<MomentTopicBean>> {
        return getMockService(MomentService::class.java)
                .getTopicTitles(MomentCommonRequest(userId = momentUserId))
                .compose(CommonResponseTransformer())
    }

    /**
     * boardType is placed into the path by String.format. For example, boardType "x" gives
     * "api/friend/board/x/getByLevel".
     */
    fun fetchBoardsByLevel(boardLevel: Int, boardType: String): Flowable<List<MomentBoardBean>> {
        return getMockService(MomentService::class.java)
                .getBoardList(
                        request = MomentCommonRequest(boardLevel = boardLevel),
                        url = String.format("api/friend/board/%1\$s/getByLevel", boardType)
                ).compose(CommonResponseTransformer())
    }

    /**
     * Sends the user and post ids to countRead. Nothing local is updated.
     */
    override fun markCircleRead(circleId: String): Flowable<NullData> {
        return getMockService(MomentService::class.java)
                .countRead(MomentCommonRequest(userId = momentUserId, circleId = circleId))
                .compose(CommonResponseTransformer())
    }

    /**
     * The account and cached user info are read when this method is called, not when the result is
     * subscribed. A later login change is therefore not seen by an already built chain. The
     * deposit lookup runs first, and its depositAmount feeds the level-permission request. With no
     * cached user info, createtime and levelId are sent as null.
     */
    fun fetchPermission(): Flowable<MomentPermissionResponse> {
        // Captured once here, so the chain below uses this login even if it changes before
        // subscription.
        val account = AccountRepository.obtain().getLoginName()
        val userInfo = GlobalCache.instance.userInfo
        // The second argument is passed as null. The deposit lookup must emit before the
        // permission request is built.
        return UserInfoRepository.sharedInstance().getUserDeposit(userInfo?.createtime, null)
                .flatMap {
                    getMockService(MomentService::class.java)
                            .getLevelPermission(
                                    MomentCommonRequest(
                                            levelId = userInfo?.levelCode?.toString(),
                                            userId = account,
                                            money = it.depositAmount
                                    )
                            )
                            .compose(CommonResponseTransformer())
                }
    }

    /**
     * Stored under the key "momentUserId". The setter only writes non-null ids, so assigning null
     * keeps the old value, and clearing it needs clearUserCache.
     */
    var momentUserId: String?
        get() = KeyValueUtils.getKeyValue().getString("momentUserId")
        set(id) {
            id?.also {
                KeyValueUtils.getKeyValue().putString("momentUserId", id)
            }
        }

    /**
     * The key includes the current id. For example, id "42" reads "moment_user_shown_rule_42",
     * while a null id gives the key "moment_user_shown_rule_null".
     */
    val isRuleShown: Boolean
        get() = KeyValueUtils.getKeyValue().getBoolean("moment_user_shown_rule_" + momentUserId, false)

    /**
     * Writes to the key for whichever id is stored now, so it should be called after momentUserId
     * is set, or the flag lands under a different key.
     */
    fun setIsRuleShown(hasShown: Boolean) {
        KeyValueUtils.getKeyValue().putBoolean("moment_user_shown_rule_" + momentUserId, hasShown)
    }

    /**
     * Also removed by clearUserCache. updatePortrait does not write this value.
     */
    fun setLocalHeadIconUrl(url: String?) {
        KeyValueUtils.getKeyValue().putString("local_head_icon_url", url)
    }

    fun getLocalHeadIconUrl(): String? {
        return KeyValueUtils.getKeyValue().getString("local_head_icon_url")
    }

    /**
     * Each time is read from storage at call time and falls back to "0" if never set. For example,
     * on a fresh install all three are sent as "0".
     */
    fun fetchUpdateCount(): Flowable<MomentUpdateCountResponse> {
        return getMockService(MomentService::class.java).getMyPraiseCount(MomentCommonRequest(userId = momentUserId, commentsTime = commentListTime, praiseTime = praiseListTime, mentionMeTime = mentionMeListTime)).compose(CommonResponseTransformer())
    }

    fun fetchGameList(): Flowable<MomentGameListResponse> {
        // product is always the fixed value "at", alongside the current user id.
        return getMockService(MomentService::class.java).getGameList(MomentCommonRequest(product = "at", userId = momentUserId)).compose(CommonResponseTransformer())
    }

}
